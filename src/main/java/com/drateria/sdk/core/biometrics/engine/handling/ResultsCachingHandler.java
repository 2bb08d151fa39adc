/*
 * Keeps a reference to the most recent result and always returns true; getCachedResult gives null
 * until a result is handled.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;

public class ResultsCachingHandler<InputType> implements IBiometricResultHandler<InputType> {

    private BiometricsResult<InputType> cache;

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {
        cache = result;

        return true;
    }

    public BiometricsResult<InputType> getCachedResult() {

        return cache;
    }
}
