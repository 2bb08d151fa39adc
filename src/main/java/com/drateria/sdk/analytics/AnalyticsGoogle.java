/*
 * Google Analytics backend: only send acts, turning each event into one event hit, while the other
 * three interface methods do nothing. The tracker is created lazily on the first send and then
 * reused.
 */
package com.drateria.sdk.analytics;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsGoogle implements IAnalytics{

    private boolean isAnalyticsOn = true;
    private Context analyticsContext;
    private String buildModel;
    private Tracker analyticsTracker;

    public AnalyticsGoogle(Context context){
        this.analyticsContext = context;
        // Read once here and sent as the label of every hit.
        this.buildModel = Build.MODEL;
    }

    @Override
    public void send(Analytics.Verbosity verbosity, String tag, String message, String filePath) {
        if (isAnalyticsOn) {
            analyticsTracker = getDefaultTracker();
            // Category joins tag and message with an underscore, so tag "COR" and message "start"
            // give "COR_start". The file path goes in as the action, and the verbosity is not
            // sent.
            analyticsTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(tag + "_" + message)
                    .setAction(filePath)
                    .setLabel(buildModel)
                    .build());
        }
    }

    @Override
    public void sendDataInternalUse(Analytics.Verbosity verbosity, String tag, byte[] data, String description, String filePath) { //do nothing

    }

    @Override
    public void sendInternalUse(Analytics.Verbosity verbosity, String tag, String description, String message) { //do nothing

    }

    @Override
    public void provideCredentials(String host, String password) { //do nothing
    }

    /**
     * Synchronized so that concurrent first sends create only one tracker.
     */
    private synchronized Tracker getDefaultTracker() {
        if (this.analyticsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(analyticsContext);
            analyticsTracker = analytics.newTracker("UA-000000000-0");
        }
        return analyticsTracker;
    }
}
