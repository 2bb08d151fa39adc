/*
 * Holds the process-wide SDK state and hands out IVeridiumSDK instances built from it. init must
 * run first: it stores the application context, runs the module initializers in order and falls
 * back to a default model when none was supplied. getSingleton and getMultiton then lazily create
 * VeridiumSDKImpl objects from the stored context and model. There is one shared default instance
 * and one per trimmed organisation id, and each is kept for the life of the process.
 */
package com.drateria.sdk;

import android.content.Context;
import android.util.Log;

import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.model.IVeridiumSDKModel;
import com.drateria.sdk.model.impl.DefaultVeridiumSDKModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class VeridiumSDK {
    public static final String EXTRA_KEY_MULTITON_UID="com.drateria.sdk.MUID";

    private static final String LOG_TAG = VeridiumSDK.class.getName();

    private static volatile IVeridiumSDK singletonInstance;
    private static final Map<String, IVeridiumSDK> instancesMap = Collections.synchronizedMap(new HashMap<String, IVeridiumSDK>());
    private static Context sContext;
    /**
     * Also written reflectively by name from AbstractVeridiumSDKOverrideConfigInitialier. Renaming
     * this field makes that initializer only print an exception.
     */
    private static IVeridiumSDKModel sModel;

    /**
     * Performs VeridiumSDK initialization. Can be used with optional array of initializers.
     * Each initializer will attempt to initialize by calling
     * {@link IVeridiumModuleInitializer#initializeModule(Context)} method; failures are only logged.
     */
    public static void init(Context context, final IVeridiumModuleInitializer... initializers) throws SDKInitializationException {
        final long tStamp = System.nanoTime();
        sContext = context.getApplicationContext();

        if (initializers != null) {
            for (IVeridiumModuleInitializer moduleInitializer : initializers) {
                try {
                    final long tModuleStart = System.nanoTime();
                    // Receives the caller's context, not the application context stored above. A
                    // Throwable here is printed and the loop moves on to the next initializer.
                    moduleInitializer.initializeModule(context);
                    final long tModuleStamp = System.nanoTime();
                    // Nanoseconds are divided by 1,000,000 with integer division, so 2,700,000 ns
                    // is logged as 2ms.
                    Log.d(LOG_TAG, "Initialized " + moduleInitializer.toString() + " in " + ((tModuleStamp - tModuleStart)/ (1000 * 1000) + "ms"));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        // Runs after the initializers, so a model that one of them installed is kept.
        if (sModel == null) {
            sModel = new DefaultVeridiumSDKModel(context);
        }

        final long tStampEnd = System.nanoTime();
        Log.d(LOG_TAG, "Total SDK initializeModule time: " + ((tStampEnd - tStamp)/(1000 * 1000))+"ms");
    }

    /**
     * This method allows to define exact VeridiumSDK configuration.
     * Additionally, this method encapsulates {@link #init(Context, IVeridiumModuleInitializer...)}
     * method and allows definition of initializers.
     */
    public static void init(Context context,IVeridiumSDKModel veridiumSDKModel, IVeridiumModuleInitializer... initializers)
            throws SDKInitializationException {
        // The model is set before the initializers run, so an initializer may still replace it.
        if (veridiumSDKModel != null) {
            sModel = veridiumSDKModel;
        }
        init(context, initializers);
    }

    public static IVeridiumSDK getSingleton() throws LicenseException {
        if (sContext == null) {
            throw new IllegalArgumentException("Not initialized.");
        }
        // Double-checked locking on the volatile field creates the instance once. It captures
        // sModel at that moment, so a later init with another model does not change it.
        if (singletonInstance == null) {
            synchronized (VeridiumSDK.class) {
                if (singletonInstance == null) {
                    singletonInstance = new VeridiumSDKImpl(sContext, null, sModel);
                }
            }
        }
        return singletonInstance;
    }

    /**
     * Retrieve instance of SDK for Multiton access.
     * @param orgUID Organizational Unique Identifier
     * @return Multiton instance for given O_UID
     * @throws LicenseException Invalid license
     */
    public static IVeridiumSDK getMultiton(String orgUID) throws LicenseException {
        if (sContext == null) {
            throw new IllegalArgumentException("Not initialized.");
        }
        // A null or blank id shares the singleton. Otherwise " org1 " and "org1" map to the same
        // instance.
        if (orgUID == null || orgUID.trim().equals("")) {
            return getSingleton();
        } else {
            final String id = orgUID.trim();
            if (!instancesMap.containsKey(id)) {
                // The second check inside the class lock keeps two threads from creating separate
                // instances for one id.
                synchronized (VeridiumSDK.class) {
                    if (!instancesMap.containsKey(id)) {
                        IVeridiumSDK instance = new VeridiumSDKImpl(sContext, id, sModel);
                        instancesMap.put(id, instance);
                    }
                }
            }
            return instancesMap.get(id);
        }
    }
}
