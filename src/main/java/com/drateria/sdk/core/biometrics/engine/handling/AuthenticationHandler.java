/*
 * Hands the whole decision to an IBiometricMatcher: handleResult returns exactly what
 * matchBiometrics reports for the result, keeping no state beyond the matcher.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.matching.IBiometricMatcher;

public class AuthenticationHandler<InputType> implements IBiometricResultHandler<InputType> {

    private final IBiometricMatcher delegate;

    public AuthenticationHandler(IBiometricMatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {

        return delegate.matchBiometrics(result);
    }
}
