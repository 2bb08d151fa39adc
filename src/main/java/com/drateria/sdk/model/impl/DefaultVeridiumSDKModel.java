/*
 * Reads the host app's manifest application meta-data once, in the constructor, and serves the
 * licence string and an IConfiguration from it. The configuration is an instance of the class
 * named under the config key when that class can be loaded and instantiated. Otherwise it is a
 * ManifestConfiguration over the application context.
 */
package com.drateria.sdk.model.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.drateria.sdk.model.IConfiguration;
import com.drateria.sdk.model.IVeridiumSDKModel;

/**
 * Default implementation of VeridiumSDK models.
 *
 */
public class DefaultVeridiumSDKModel implements IVeridiumSDKModel {

    private static final String META_DATA_LICENCE_PARAM = "com.drateria.sdk.LICENSE";
    private static final String META_DATA_CONFIG_PARAM = "com.drateria.sdk.CONFIG";

    private final Bundle appMetaData;
    private Context mContext;

    public DefaultVeridiumSDKModel(Context context) {
        mContext = context.getApplicationContext();
        appMetaData = getAppMetaData();
    }

    @Override
    public String getLicense() {
        return appMetaData.getString(META_DATA_LICENCE_PARAM, "");
    }

    @Override
    public IConfiguration getConfiguration() {
        // A missing key yields "", so Class.forName fails and the catch keeps the
        // ManifestConfiguration created on the next line. Any other load, instantiation or cast
        // failure falls back the same way.
        String customConfigClass = appMetaData.getString(META_DATA_CONFIG_PARAM, "");
        IConfiguration config = new ManifestConfiguration(mContext);
        try {
            if (customConfigClass != null) {
                config = (IConfiguration) Class.forName(customConfigClass).newInstance();

            }
        } catch (Exception e) {
            // fallback to manifest configuration
        }
        return config;
    }

    private Bundle getAppMetaData() {
        Bundle metaData = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unresolvable package gives an empty Bundle, so getLicense then returns "".
            metaData = new Bundle();
        }
        return metaData;
    }

}
