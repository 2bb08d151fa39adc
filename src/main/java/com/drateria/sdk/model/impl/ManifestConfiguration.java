/*
 * Discovers biometric components by scanning the activities declared in this app's manifest,
 * pairing each activity's component config string with an explicit intent that launches it. Each
 * call rereads the package info, so results follow the installed manifest and no state is kept
 * between calls.
 */
package com.drateria.sdk.model.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.drateria.sdk.model.IConfiguration;
import com.drateria.sdk.model.domain.MetaBiometricComponent;

import java.util.ArrayList;
import java.util.List;

public class ManifestConfiguration implements IConfiguration {
    /**
     * The tag is IConfiguration's class name, so log lines from this class appear under the
     * interface name.
     */
    private static final String LOG_TAG = IConfiguration.class.getName();
    private final Context context;

    public ManifestConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Builds one component for each activity of this package whose meta-data carries
     * "com.drateria.sdk.component.config". Each component gets an explicit intent that targets
     * that activity. Throws if no activity declares the key.
     */
    @Override
    public MetaBiometricComponent[] detectComponents() {
        List<MetaBiometricComponent> metaComponents = new ArrayList<>();
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                ActivityInfo[] activities = packageInfo.activities;
                for (ActivityInfo activity : activities) {
                    Bundle meta = activity.metaData;
                    // Every activity is logged at warning level, including those without
                    // meta-data, which are logged as null.
                    Log.w(LOG_TAG, activity.name + " Meta " + meta);
                    if (meta != null) {
                        String config = meta.getString("com.drateria.sdk.component.config", null);
                        if (config != null) {
                            Intent handlerIntent = new Intent();
                            // The ComponentName pairs this app's package with the activity's class
                            // name, so the intent targets exactly that activity.
                            handlerIntent.setComponent(new ComponentName(context, activity.name));
                            metaComponents.add(new MetaBiometricComponent(config, handlerIntent));
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package is turned into an Error, which ordinary Exception handlers do not
            // catch.
            throw new Error("Failed to retrieve application info.");
        }
        // An empty list is treated as a failure rather than returned as an empty array, so callers
        // receive at least one component.
        if (metaComponents.size() == 0) {
            throw new IllegalStateException("Detected ZERO Biometric Components!!!");
        }
        return metaComponents.toArray(new MetaBiometricComponent[metaComponents.size()]);
    }

}
