/*
 * A static facade fans each log event out to two backends: Google Analytics events, and a local
 * CSV log with data files uploaded over SFTP. init must run first, since it builds the one
 * instance whose constructor fills the static backend array. Until then every call is dropped with
 * a logcat message. A shared static verbosity threshold filters events by comparing codes, and
 * provideCredentials passes the server host and password to each backend.
 */
package com.drateria.sdk.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Use class to send analytics data to google analytics and SFTP server
 */
public class Analytics {

    private static final String LOG_TAG = Analytics.class.getName();
    /**
     * volatile is required for the double-checked locking in init, so another thread never sees a
     * reference to a half-built instance.
     */
    private volatile static Analytics siAnalytics = null;
    /**
     * Static, but only filled by the private constructor, so it stays null until init has run; the
     * siAnalytics checks guard every use.
     */
    private static IAnalytics[] mAnalyticsTypes;
    /**
     * resolve(1) yields DEBUG, so by default only VERBOSE events are filtered out.
     */
    private static Verbosity currVerbosity = Verbosity.resolve(Verbosity.DEBUG.code);

    /**
     * Backend order is fixed: each call reaches the Google tracker before the local CSV and SFTP
     * backend.
     */
    private Analytics(Context context) {
        mAnalyticsTypes = new IAnalytics[]{new AnalyticsGoogle(context), new AnalyticsInternalUse(context)};
    }

    /**
     * Only the first call's context is kept; later calls, even with another context, change
     * nothing.
     */
    public static void init(Context context) {
        if (siAnalytics == null) { //if necessary (don't synchronize whole method)
            synchronized (Analytics.class) { //synchronize and recheck
                if (siAnalytics == null) {
                    siAnalytics = new Analytics(context);
                }
            }
        }
    }

    public static void setVerbosity(Verbosity verbosity){
        // Must not be null, since every send reads currVerbosity.getCode().
        currVerbosity = verbosity;
    }

    public static void send(Verbosity verbosity, String tag, String message, String filePath) {
        if (siAnalytics != null) {
            // Lower codes are less severe. Example: with the threshold at INFO(2), DEBUG(1) is
            // dropped, while INFO(2) and ERROR(3) pass.
            if (verbosity.getCode() < currVerbosity.getCode()) {
                return;
            }

            for (IAnalytics mAnalyticsType : mAnalyticsTypes) { //send message to all supported analytics types
                mAnalyticsType.send(verbosity, tag, message, filePath);
            }
        } else {
            Log.d(LOG_TAG, "Analytics not initialized while trying to send analytics data");
        }
    }

    /**
     * The internal backend starts uploading its saved files on the first call, so call this after
     * init, or the credentials are lost.
     */
    public static void provideCredentials(String host, String password) {
        if (siAnalytics != null) {
            for (int i = 0; i < mAnalyticsTypes.length; i++) {
                mAnalyticsTypes[i].provideCredentials(host, password);
            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to set server credentials");
        }
    }

    // Verbose, Info, Debug, Error
    public static void v(String tag, String message, String filePath) {
        // These shorthands only fix the verbosity and pass through send, so they share its
        // threshold and init checks.
        send(Verbosity.VERBOSE, tag, message, filePath);
    }

    public static void d(String tag, String message, String filePath) {
        send(Verbosity.DEBUG, tag, message, filePath);
    }

    public static void i(String tag, String message, String filePath) {
        send(Verbosity.INFO, tag, message, filePath);
    }

    public static void e(String tag, String message, String filePath) {
        send(Verbosity.ERROR, tag, message, filePath);
    }

    /**
     * Unlike send, the threshold is checked before initialization, so a filtered event before init
     * logs nothing. Only the internal backend stores the bytes.
     */
    public static void sendDataInternalUse(Verbosity verbosity, String tag, byte[] data, String description, String message) {
        if (verbosity.getCode() < currVerbosity.getCode()) {
            return;
        }

        if (siAnalytics != null) {
            for (int i = 0; i < mAnalyticsTypes.length; i++) {
                mAnalyticsTypes[i].sendDataInternalUse(verbosity, tag, data, description, message);
            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to send analytics data");
        }
    }

    /**
     * Same order of checks as sendDataInternalUse: threshold first, then init.
     */
    public static void sendInternalUse(Verbosity verbosity, String tag, String description, String message) {
        if (verbosity.getCode() < currVerbosity.getCode()) {
            return;
        }

        if (siAnalytics != null) {
            for (int i = 0; i < mAnalyticsTypes.length; i++) {
                mAnalyticsTypes[i].sendInternalUse(verbosity, tag, description, message);

            }
        } else {
            Log.e(LOG_TAG, "Analytics not initialized while trying to log file data");
        }

    }

    /**
     * Three-letter component codes meant for the tag argument; the values themselves carry no
     * logic here.
     */
    public class Comp{
        public static final String CORE = "COR";
        public static final String FOURF = "4FF";
        public static final String FOURF_EXP = "4FE";
        public static final String SERVER = "VSR";
        public static final String LUXAND_FACE = "LFA";
        public static final String VERID_FACE = "VFA";
        public static final String NATIVE_BIO = "NBI";
    }

    /**
     * Category strings for the tag argument; no code here branches on them.
     */
    public class Cat{
        public static final String SEQUENCE = "sequence";
        public static final String SETTINGS = "settings";
        public static final String CAPTURE = "capture";
        public static final String CAPTURE_FAIL = "capture_fail";
        public static final String ERROR = "error";
        public static final String LIVENESS = "liveness";
        public static final String EXPORT_CONF = "export_config";

    }

    /**
     * Codes rise with severity, and filtering compares only these codes, not the enum order.
     */
    public enum Verbosity {
        VERBOSE(0), DEBUG(1), INFO(2), ERROR(3);

        private int code;

        Verbosity(int code){
            this.code = code;
        }

        public int getCode(){
            return code;
        }

        /**
         * A linear scan over values(); any code with no match, such as 7, gives null.
         */
        public static Verbosity resolve(int code){
            for(Verbosity verbosity : Verbosity.values()){
                if(verbosity.code == code){
                    return verbosity;
                }
            }
            return null;
        }

        /**
         * Gives the upper-case name written as the first column of each CSV row.
         */
        public static String toString(Verbosity verbosity) {
            String result = "";
            switch (verbosity) {
                case VERBOSE:
                    result = "VERBOSE";
                    break;
                case DEBUG:
                    result = "DEBUG";
                    break;
                case INFO:
                    result = "INFO";
                    break;
                case ERROR:
                    result = "ERROR";
                    break;
            }
            return result;
        }
    }
}
