// Stand-in for the analytics library's Tracker (the served AAR lacks it): writes each hit to the log, sends nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.d("GoogleAnalytics", trackingId + " " + params);
    }
}
