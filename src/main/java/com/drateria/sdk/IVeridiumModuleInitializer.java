package com.drateria.sdk;

import android.content.Context;

/**
 * Modules which wish to have a custom initialization before being triggered by the VeridiumSDK
 * can do such by implementing an initializer and including it with the init(params...) function
 */
public interface IVeridiumModuleInitializer {
    /**
     * Chance to do custom initialization of modules
     * @param context The context which can be used for accessing the filesystem, etc..
     */
    void initializeModule(Context context) throws SDKInitializationException;
}
