/*
 * Initialises the native library once per process and holds it as a lazily created singleton. The
 * first safeStaticLoading call takes the app's external files directory as the working folder,
 * starts analytics, and runs native init in torch capture mode with the license key. It then
 * registers the platform logger. A failure at any step throws an Error and leaves no instance, so
 * a later call retries from scratch.
 */
package com.drateria.sdk.fourfintegration;

import android.content.Context;
import android.util.Log;

import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.fourf.FourFInterface;

import java.io.File;

public class FourFLoader {

    private static final String LOG_TAG = FourFLoader.class.getName();
    private static volatile FourFLoader sInstance;
    private static volatile FourFInterface.InitResult initResult;


    private FourFLoader(Context context, String licenseKey) {
        String workdir;
        try {
            // getExternalFilesDir can return null; the catch below turns that into an Error.
            File extFileDir = context.getExternalFilesDir(null);
            workdir = extFileDir.getAbsolutePath()+File.separator;
            Log.i(LOG_TAG,"set resource path to "+workdir);
        }catch(Exception e){
            throw new Error("4F Failed to create a resource folder.");
        }
        Analytics.init(context);
        initResult = FourFInterface.InitResult.resolve(FourFIntegrationWrapper.init(context,FourFInterface.CaptureMode.MODE_TORCH.getCode(),workdir,licenseKey));

        // Only SUCCESS, SUCCESS_WITH_GRACE and SUCCESS_ALREADY_INITTED count as success; every
        // other result throws.
        if (initResult == FourFInterface.InitResult.SUCCESS_WITH_GRACE) {
            Log.i(LOG_TAG, "4FID Successful init with grace period");
        } else if (initResult == FourFInterface.InitResult.SUCCESS || initResult == FourFInterface.InitResult.SUCCESS_ALREADY_INITTED) {
            Log.i(LOG_TAG, "4FID Successful init");
        } else {
            throw new Error("4FID Failed to init. Code:" + initResult.getCode());
        }
        FourFIntegrationWrapper.registerPlatformLogger();
    }

    /**
     * Double-checked locking on the volatile sInstance builds at most one instance. The
     * application context is used so no Activity is held. The license key of any call after the
     * first is ignored.
     */
    public static FourFLoader safeStaticLoading(Context context, String licenseKey) {
        if (sInstance == null) {
            synchronized (FourFLoader.class) {
                if (sInstance == null) sInstance = new FourFLoader(context.getApplicationContext(), licenseKey);
            }
        }
        return sInstance;
    }

    /**
     * Returns null until safeStaticLoading has succeeded.
     */
    public static FourFLoader getInstance() {
        return sInstance;
    }

}
