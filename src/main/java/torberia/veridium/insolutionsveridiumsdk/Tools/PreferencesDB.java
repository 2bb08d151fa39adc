/*
 * Thin key-value store over the private SharedPreferences file "ISVeridiumTracker". Every with
 * call wraps that same file. getString returns null for an absent key, and putString saves with
 * apply, which writes to disk in the background.
 */
package torberia.veridium.insolutionsveridiumsdk.Tools;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesDB {
    private final SharedPreferences preferences;

    private PreferencesDB(Context context) {
        preferences = context.getSharedPreferences("ISVeridiumTracker", Context.MODE_PRIVATE);
    }

    public static PreferencesDB with(Context context) {
        return new PreferencesDB(context);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
