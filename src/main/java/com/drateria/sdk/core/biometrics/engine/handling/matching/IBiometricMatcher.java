package com.drateria.sdk.core.biometrics.engine.handling.matching;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;

/**
 * Interface which matches biometric results against stored templates.
 */
public interface IBiometricMatcher {

    /**
     * Attempts to match supplied result against stored templates. 
     *
     * @param result the sample result
     * @return true if the supplied biometrics can be matched against one of the stored templates.
     */
    boolean matchBiometrics(BiometricsResult<?> result);

}
