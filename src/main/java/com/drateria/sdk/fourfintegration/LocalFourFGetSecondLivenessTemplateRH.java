/*
 * Result handler that asks the native wrapper for a template built from the second liveness image
 * with the given format and config, and stores it as a one-element template list.
 */
package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.IBiometricResultHandler;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class LocalFourFGetSecondLivenessTemplateRH<T> implements IBiometricResultHandler<T>  {

    private static final String LOG_TAG = LocalFourFGetSecondLivenessTemplateRH.class.getName();

    private final ITemplatesStorage storage;
    private final int format;
    private final String config;

    public LocalFourFGetSecondLivenessTemplateRH(ITemplatesStorage storage, int format, String config) {
        this.storage = storage;
        this.format = format;
        this.config = config;
    }

    @Override
    public boolean handleResult(BiometricsResult<T> result) {
        Log.d(LOG_TAG, "template from second liveness image handleResult");
        // Without storage the handler fails at once and nothing is processed.
        if(storage != null){
            try {
                byte[] template = FourFIntegrationWrapper.processLivenessImage2(format, config);
                // A one-byte result is an error code from the library rather than a template, so
                // it is logged and nothing is stored.
                if(template.length==1) {
                    Log.e(LOG_TAG, "FourF ERROR Code = "+template[0]);
                    return false;
                }
                // Storage takes a list of templates, so the single template is wrapped in a
                // one-element array.
                byte[][] templates = new byte[1][];
                templates[0] = template;
                storage.store(templates);
                return true;
            }catch(IOException e){
                e.printStackTrace();
                return false;
            }
        }
        else{
            return false;
        }
    }
}
