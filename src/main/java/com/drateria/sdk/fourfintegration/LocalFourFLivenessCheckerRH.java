/*
 * Result handler that passes only when the native liveness check on the last captured output, read
 * in the configured template format, returns the PASS code.
 */
package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.IBiometricResultHandler;
import com.drateria.sdk.fourf.FourFInterface;

public class LocalFourFLivenessCheckerRH<T> implements IBiometricResultHandler<T>  {

    private static final String LOG_TAG = LocalFourFLivenessCheckerRH.class.getName();
    private IBiometricFormats.TemplateFormat format;

    public LocalFourFLivenessCheckerRH(IBiometricFormats.TemplateFormat format){
        this.format = format;
    }

    @Override
    public boolean handleResult(BiometricsResult<T> result) {
        Log.d(LOG_TAG, "LivenessChecker");
        byte[][] outputs = result.getOutputs();
        // The last output holds the template that is checked; outputs needs at least one entry or
        // the index is -1 and throws.
        int IPL_template_id = outputs.length - 1;
        final int liveness_result = FourFIntegrationWrapper.isLiveFormat(outputs[IPL_template_id], format.getCode());
        // Any code other than PASS counts as a failure; the code itself only appears in the log
        // line.
        if (liveness_result == FourFInterface.LivenessResult.PASS.getCode()) {
            Log.d(LOG_TAG, "Liveness PASS: " + liveness_result);
            return true;
        } else {
            Log.d(LOG_TAG, "Liveness FAIL: " + liveness_result);
            return false;
        }
    }
}
