/*
 * Keeps a list of MobileLog entries as one Gson JSON array string in a private SharedPreferences
 * file. Each add reads and parses the whole list, appends one entry, and writes the whole list
 * back with apply, which saves asynchronously, so the cost of an add grows with the list length.
 */
package com.seltevo.digital.chipactivation.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltevo.digital.chipactivation.logging.MobileLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MobileLogPreferences {
    private static final String MOBILE_LOG_PREFERENCE_FILE_KEY = "MOBILE_LOG_PREFERENCE_FILE_KEY";
    private static final String MOBILE_LOG_LIST = "MOBILE_LOG_LIST";

    private final SharedPreferences sharedPreferences;

    public MobileLogPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(MOBILE_LOG_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
    }

    public void addMobileLog(MobileLog mobileLog) {
        ArrayList<MobileLog> mobileLogList = getMobileLogList();
        mobileLogList.add(mobileLog);

        Gson gson = new Gson();
        String json = gson.toJson(mobileLogList);
        sharedPreferences.edit().putString(MOBILE_LOG_LIST, json).apply();
    }

    public ArrayList<MobileLog> getMobileLogList() {
        // With no stored value the default is the empty string, which Gson parses to null, so
        // callers get a new empty list instead of null.
        ArrayList<MobileLog> mobileLogList = new Gson().fromJson(sharedPreferences.getString(MOBILE_LOG_LIST, ""), new TypeToken<List<MobileLog>>() {
        }.getType());
        return mobileLogList == null ? new ArrayList<>() : mobileLogList;
    }

    public void resetMobileLogList() {
        // Reset stores an empty JSON array rather than removing the key, so later reads parse it
        // to an empty list.
        ArrayList<MobileLog> mobileLogList = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(mobileLogList);
        sharedPreferences.edit().putString(MOBILE_LOG_LIST, json).apply();
    }
}
