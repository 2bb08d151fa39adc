/*
 * Static helpers for an Android app: a persistent device identifier, string lookups from the app's
 * manifest meta-data (used for license keys), a readable device name built from Build fields, the
 * app label, and logging gated by Constants.debugging. The device identifier is read from
 * PreferencesDB and depends on isNullOrBlank to decide when a new random UUID must be generated
 * and saved.
 */
package torberia.veridium.insolutionsveridiumsdk.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Utils {

    /**
     * Returns the stored identifier when present. On first use, or when the stored value is null
     * or whitespace-only, it generates a UUID and writes it under the same key, so later calls
     * read it back instead of generating another.
     */
    public static String getUniqueIdentifierDevice(Context context){
        String deviceId = PreferencesDB.with(context).getString("PRF_ARG_DEVICEID");

        if(isNullOrBlank(deviceId)){
            deviceId = Utils.newUuid();

            PreferencesDB.with(context).putString("PRF_ARG_DEVICEID", deviceId);
        }

        return deviceId;
    }

    public static String newUuid(){
        return UUID.randomUUID().toString();
    }

    public static String getPackageName(Context context){
        return context.getPackageName();
    }

    public static String getLicenseVeridiumFourFName(Context context) {
        return getMeta(context,"com.drateria.sdk.fourf.LICENSE");
    }

    public static String getLicenseVeridiumName(Context context) {
        return getMeta(context,"com.drateria.sdk.LICENSE");
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is dropped when the model already starts with it, ignoring case. For
        // example, "samsung" with "samsung SM-X" gives "Samsung SM-X", while "Google" with "Pixel
        // 7" gives "Google Pixel 7".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character is uppercased and the rest is left as is; null or empty input gives
     * "".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Starts from "" so a missing package or a missing meta-data bundle yields an empty string.
     * Bundle.getString returns null for an absent key, so callers can get either "" or null.
     */
    public static String getMeta(Context context, String key) {
        String result = "";
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_META_DATA;
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, flags);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    result = metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label was given as a literal string rather than a resource, so
        // nonLocalizedLabel is read instead.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    // Location tracking is not implemented; this does nothing.
    public static void setLocation(final Context context, Activity activity, final LocationCallback callback) {

    }

    /**
     * Writes to logcat at debug level only while Constants.debugging is true; otherwise the
     * message is discarded.
     */
    public static void Log(String tag, String v){
        if(Constants.debugging){
            Log.d(tag, v);
        }
    }

    /**
     * Whitespace-only input counts as blank, so "  " returns true.
     */
    public static boolean isNullOrBlank(String param) {
        return param == null || param.trim().length() == 0;
    }

    public static interface LocationCallback{
        public void onLocationChanged(Location location);
        public void onProviderDisabled();
    }
}
