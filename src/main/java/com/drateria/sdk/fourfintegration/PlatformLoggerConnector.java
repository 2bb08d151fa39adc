/*
 * Forwards log messages, data and credentials to Analytics under the source tag 4FE, turning each
 * integer severity into a Verbosity.
 */
package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.analytics.Analytics;

public class PlatformLoggerConnector {

    public void logString(int severity, String thread, String message) {
        // Also writes to logcat at debug level with thread as the tag, whatever the severity.
        Log.d(thread, message);
        Analytics.send(Analytics.Verbosity.resolve(severity),"4FE", thread, message);
    }

    public void logDataForInternalUse(int severity, byte[] data, String meta1, String meta2){
        Analytics.sendDataInternalUse(Analytics.Verbosity.resolve(severity),"4FE",data,meta1,meta2);
    }

    /**
     * Severity is not passed on; only the two strings reach Analytics.
     */
    public void logCredentialsForInternalUse(int severity, String username, String password){
        Analytics.provideCredentials(username, password);
    }

    public void logStringForLogFileInternalUse(int severity, String thread, String message){
        Analytics.sendInternalUse(Analytics.Verbosity.resolve(severity), "4FE", thread, message);
    }
}
