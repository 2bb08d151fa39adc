/*
 * Application class that, when the process starts, installs a crash handler, initializes
 * VeridiumSDK, stores a static singleton reference and an AES key, and starts the mobile-log flush
 * timer whose listener callers reach through getMobileLogListener.
 */
package com.seltevo.digital.chipactivation.presentation.base;

import android.app.Application;
import android.content.Context;

import com.seltevo.digital.chipactivation.logging.MobileLogManager;
import com.seltevo.digital.chipactivation.presentation.listeners.MobileLogListener;
import com.seltevo.digital.chipactivation.util.AppCrypt;
import com.drateria.sdk.SDKInitializationException;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.defaultdata.VeridiumDataInitializer;
import com.drateria.sdk.fourf.VeridiumFourFInitializer;

import javax.crypto.SecretKey;

public class ChipActivationApplication extends Application {

    private static ChipActivationApplication sApplication;
    public static SecretKey secretAESKey;
    private MobileLogManager mobileLogManager;

    @Override
    public void onCreate() {
        // Any uncaught exception on any thread prints its stack trace and ends the process with
        // exit status 0.
        Thread.setDefaultUncaughtExceptionHandler((paramThread, paramThrowable) -> {
            paramThrowable.printStackTrace();
            System.exit(0);
        });

        Context appContext = this.getApplicationContext();
        try {
            // An SDK initialization failure is only printed; startup continues with the rest of
            // onCreate.
            VeridiumSDK.init(appContext, new VeridiumFourFInitializer(), new VeridiumDataInitializer());
        } catch (SDKInitializationException e) {
            e.printStackTrace();
        }

        super.onCreate();
        sApplication = this;
        secretAESKey = AppCrypt.getSecretKeyAES();

        mobileLogManager = new MobileLogManager(getApplicationContext());
        mobileLogManager.createMobileLogTimer();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so on devices the timer
        // usually runs until the process is killed.
        mobileLogManager.cancelMobileLogTimer();
        super.onTerminate();
    }

    public MobileLogListener getMobileLogListener() {
        return mobileLogManager.getMobileLogListener();
    }

    /**
     * Returns null until onCreate has assigned sApplication.
     */
    public static ChipActivationApplication instance() {
        return sApplication;
    }
}
