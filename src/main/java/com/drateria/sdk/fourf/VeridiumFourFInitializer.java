/*
 * Loads the 4F native module. It reads a licence string from the app's manifest meta-data and
 * throws an Error if the licence is missing or empty. It then hands the licence and context to
 * FourFLoader, logs how long loading took in milliseconds, and finally calls
 * BiometricsOrderHelper.next("4F").
 */
package com.drateria.sdk.fourf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.drateria.sdk.BiometricsOrderHelper;
import com.drateria.sdk.IVeridiumModuleInitializer;
import com.drateria.sdk.fourfintegration.FourFLoader;

public class VeridiumFourFInitializer implements IVeridiumModuleInitializer {

    private static final String LOG_TAG = VeridiumFourFInitializer.class.getSimpleName();
    private static final String META_DATA_FOURF_LICENCE_PARAM = "com.drateria.sdk.fourf.LICENSE";

    private String licence = "";

    @Override
    public void initializeModule(final Context context) {
        final long timeStart = System.nanoTime();

        final Context appContext = context.getApplicationContext();
        try {
            // GET_META_DATA is required for metaData to be filled in. A NameNotFoundException is
            // only printed and leaves licence unchanged, so the empty check below still rejects
            // it.
            final ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            licence = applicationInfo.metaData.getString(META_DATA_FOURF_LICENCE_PARAM, "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(licence)) {
            throw new Error("4F Licence is null or empty");
        }

        FourFLoader.safeStaticLoading(context, licence);

        final long timeEnd = System.nanoTime();
        // Nanoseconds divided by 1,000,000 give whole milliseconds; for example, 12,500,000 ns is
        // logged as 12ms.
        final long timeElapsedMs = (timeEnd - timeStart) / 1000000L;
        Log.d(LOG_TAG, "Native lib load time: " + timeElapsedMs + "ms");

        BiometricsOrderHelper.next("4F");
    }
}
