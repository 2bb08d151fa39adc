/*
 * The backend contract that Analytics fans every call out to. Implementations may ignore calls;
 * the Google backend ignores three of the four.
 */
package com.drateria.sdk.analytics;

public interface IAnalytics {
    void send(Analytics.Verbosity verbosity, String tag, String description, String filePath);
    void sendDataInternalUse(Analytics.Verbosity verbosity, String tag, byte[] data, String description, String message);
    void sendInternalUse(Analytics.Verbosity verbosity, String tag, String description, String message);
    void provideCredentials(String host, String password);
}
