/*
 * Matches a captured template against stored reference templates through the native wrapper.
 */
package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.matching.LocalBiometricMatcher;

/**
 * Implementation of LocalBiometricMatcher comparing biometrics with the FourF library.
 */
public class LocalFourFBiometricMatcher extends LocalBiometricMatcher {
    private static final String LOG_TAG = LocalFourFBiometricMatcher.class.getName();


    @Override
    public boolean matchBiometrics(byte[][] referenceOutputs, BiometricsResult<?> capturedResult) {

        // No reference templates means no match.
        if(referenceOutputs == null){
            return false;
        }

        final byte[][] outputs = capturedResult.getOutputs();
        // The last output is the template compared, so outputs needs at least one entry or the
        // index is -1 and throws.
        int IPL_template = outputs.length - 1;
        BioMatchResult res = new BioMatchResult();
        // All references are packed into one buffer and compared in a single call; the returned
        // result carries the authorization flag.
        res = FourFIntegrationWrapper.BioMatch(outputs[IPL_template], FourFIntegrationWrapper.Pack(referenceOutputs), res, true);
        // 1 means the match was authorized
        boolean result= res.getAuthorized() == 1;

        Log.d(LOG_TAG,"match result: " + res + ", bool: " + result);

        return result;
    }

    private final int VALID_LIVENESS = 0;
}
