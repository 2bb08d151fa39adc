/*
 * Keeps app state in one private SharedPreferences file: tutorial and terms flags, a loyalty
 * level, an id string, a session flag, a dialog value, and a user object stored as Gson JSON.
 * Every setter writes with apply(), so getters on the same file see the new value at once while
 * the disk write finishes in the background. Getters fall back to 0, false or null when a key is
 * missing. logOut clears the session, user, dialog, tutorial and terms keys but keeps the loyalty
 * level and the id.
 */
package com.seltevo.digital.chipactivation.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltevo.digital.chipactivation.domain.model.ws.vo.UserVo;
import com.google.gson.Gson;

public class SharePreferencesUtils {

    private static final String SHARED_PREFERENCE_FILE_KEY = "SHARED_PREFERENCE_FILE_KEY";
    private static final String TUTO = "TUTO_GUINEAPIG";
    private static final String TERMS = "TERMS_GUINEAPIG";
    private static final String LOYALTY_LEVEL_CODE = "loyalty_level_code";
    private static final String UU_ID = "uu_id";
    private static final String USER = "USER";
    private static final String IS_SESSION_ACTIVE = "IS_SESSION_ACTIVE";
    private static final String DIALOG_MESSAGE = "DIALOG_MESSAGE";

    private final SharedPreferences sharedPreferences;

    public SharePreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(
                SHARED_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value 1, so getTuto returns 1 from then on and 0 before; only logOut clears it
     * again.
     */
    public void setTuto(){
        sharedPreferences.edit().putInt(TUTO, 1).apply();
    }

    public void setTerms(){
        sharedPreferences.edit().putInt(TERMS, 1).apply();
    }

    public void setLoyaltyLevel(int loyaltyLevel){
        sharedPreferences.edit().putInt(LOYALTY_LEVEL_CODE, loyaltyLevel).apply();
    }

    public int getLoyaltyLevel(){
        return sharedPreferences.getInt(LOYALTY_LEVEL_CODE, 0);
    }

    public int getTuto(){
        return sharedPreferences.getInt(TUTO, 0);
    }

    public int getTerms(){
        return sharedPreferences.getInt(TERMS, 0);
    }

    /**
     * The whole object is serialized to a JSON string under one key, so a later setUser replaces
     * it completely rather than merging fields.
     */
    public void setUser(UserVo userVo){
        Gson gson = new Gson();
        String jsonUser = gson.toJson(userVo);
        sharedPreferences.edit().putString(USER, jsonUser).apply();
    }

    public void setUuId(String uuId){
        sharedPreferences.edit().putString(UU_ID, uuId).apply();
    }

    public String getUuId(){
        return sharedPreferences.getString(UU_ID, null);
    }

    /**
     * With no stored user, jsonUser is null and Gson returns null, so callers must handle a null
     * result after logOut or before the first setUser.
     */
    public UserVo getUser(){
        String jsonUser = sharedPreferences.getString(USER, null);
        Gson gson = new Gson();
        return gson.fromJson(jsonUser, UserVo.class);
    }

    public void setIsSessionActive(boolean isActive){
        sharedPreferences.edit().putBoolean(IS_SESSION_ACTIVE, isActive).apply();
    }

    public boolean getIsSessionActive(){
        return sharedPreferences.getBoolean(IS_SESSION_ACTIVE, false);
    }

    /**
     * Each key is removed in its own edit and apply, giving five separate asynchronous writes.
     * LOYALTY_LEVEL_CODE and UU_ID are left in place.
     */
    public void logOut(){
        sharedPreferences.edit().remove(IS_SESSION_ACTIVE).apply();
        sharedPreferences.edit().remove(USER).apply();
        sharedPreferences.edit().remove(DIALOG_MESSAGE).apply();
        sharedPreferences.edit().remove(TUTO).apply();
        sharedPreferences.edit().remove(TERMS).apply();
    }

    public void setDialogMessage(int value){
        sharedPreferences.edit().putInt(DIALOG_MESSAGE, value).apply();
    }

    public int getDialogMessage(){
        return sharedPreferences.getInt(DIALOG_MESSAGE, 0);
    }

}
