/*
 * Builds JSON bodies for the tracker's four kinds of record and posts each one through
 * RequestManager to an endpoint under the server URL from Constants. sendInformation describes the
 * session, the device and optionally the location. Activity, fragment and custom records point
 * back to a session by the veridiumUsageId passed in. Fragment records also carry an
 * activityUsageId. Only the session and activity posts accept a callback.
 */
package torberia.veridium.insolutionsveridiumsdk;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import torberia.veridium.insolutionsveridiumsdk.Tools.Constants;
import torberia.veridium.insolutionsveridiumsdk.Tools.Utils;
import torberia.veridium.insolutionsveridiumsdk.Transact.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the tracker's posts and sends them to its server.
 */
class Tracker {
    private final Context mContext;
    /**
     * Resolved once at construction. Endpoint names are appended directly, so the URL must end
     * with a path separator.
     */
    private final String mServerUrl;

    private Tracker(Context context) {
        mContext = context;
        mServerUrl = Constants.serverUrl(context);
    }

    static Tracker with(Context context) {
        return new Tracker(context);
    }

    void sendInformation(ISVeridiumTracker tracker, RequestManager.RequestCallback callback) {
        JSONObject json = new JSONObject();
        // A JSONException stops filling at the failing key, but the post is still sent with the
        // keys added so far.
        try {
            json.put("sessionId", tracker.getSessionId());
            json.put("deviceId", Utils.getUniqueIdentifierDevice(mContext));
            json.put("deviceName", Utils.getDeviceName());
            json.put("packageName", Utils.getPackageName(mContext));
            json.put("applicationName", Utils.getApplicationName(mContext));
            json.put("licenseVeridium", Utils.getLicenseVeridiumName(mContext));
            json.put("licenseVeridiumFourF", Utils.getLicenseVeridiumFourFName(mContext));
            Location location = tracker.getCurrentLocation();
            // Without a location, latitude and longitude are left out of the body rather than sent
            // as empty values.
            if (location != null) {
                json.put("latitude", location.getLatitude());
                json.put("longitude", location.getLongitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback receives the server's reply to the session post.
        RequestManager.post(mServerUrl + "veridiumUsage", json, callback);
    }

    void sendActivityEvent(Activity activity, String usageId, String activityName, String eventName, RequestManager.RequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("veridiumUsageId", usageId);
            json.put("activityName", activityName);
            json.put("eventName", eventName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestManager.post(mServerUrl + "activityUsage", json, callback);
    }

    void sendFragmentEvent(Activity activity, String usageId, String activityUsageId, String fragmentName, String eventName, String viewName) {
        JSONObject json = new JSONObject();
        try {
            json.put("veridiumUsageId", usageId);
            json.put("activityUsageId", activityUsageId);
            json.put("fragmentName", fragmentName);
            json.put("eventName", eventName);
            json.put("viewName", viewName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted without a callback, so the outcome is not reported to the caller.
        RequestManager.post(mServerUrl + "fragmentUsage", json);
    }

    void sendCustomEvent(String usageId, String category, String action, String label, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("veridiumUsageId", usageId);
            json.put("category", category);
            json.put("action", action);
            json.put("label", label);
            json.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Like fragment records, custom events are sent without any result reporting.
        RequestManager.post(mServerUrl + "customEvent", json);
    }
}
