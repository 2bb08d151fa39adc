/*
 * Module initializer hook that passes the context to DataStorage.init, which opens and marks the
 * default store.
 */
package com.drateria.sdk.defaultdata;

import android.content.Context;

import com.drateria.sdk.IVeridiumModuleInitializer;

public class VeridiumDataInitializer implements IVeridiumModuleInitializer {

    @Override
    public void initializeModule(Context context) {
        DataStorage.init(context);
    }

}
