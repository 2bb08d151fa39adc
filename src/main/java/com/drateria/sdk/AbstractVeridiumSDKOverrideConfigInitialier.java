package com.drateria.sdk;

import android.content.Context;

import com.drateria.sdk.model.IVeridiumSDKModel;

import java.lang.reflect.Field;

/**
 * Override the VeridiumSDK configuration layer. Extend this class in order to initialize
 * the custom configuration model.
 *
 * This class extends standard Initializer, so all Initializers must be passed to
 * {@link VeridiumSDK#init(Context, IVeridiumModuleInitializer...)} method.
 */
public abstract class AbstractVeridiumSDKOverrideConfigInitialier implements IVeridiumModuleInitializer {

    @Override
    public void initializeModule(Context context) {
        try {
            // The field is looked up by name, so renaming VeridiumSDK.sModel breaks this silently.
            // Any failure is only printed, and the default model is then used.
            Field sModel = VeridiumSDK.class.getDeclaredField("sModel");
            sModel.setAccessible(true);
            sModel.set(null, createConfiguration());
            sModel.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Override to provide custom configuration implementation.
     * @return new implemented configuration.
     */
    protected abstract IVeridiumSDKModel createConfiguration();
}
