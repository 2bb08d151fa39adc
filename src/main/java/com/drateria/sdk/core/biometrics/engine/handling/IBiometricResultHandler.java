/*
 * One step that inspects a result and reports acceptance as a boolean.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;

public interface IBiometricResultHandler<InputType> {
    public boolean handleResult(BiometricsResult<InputType> result);

}
