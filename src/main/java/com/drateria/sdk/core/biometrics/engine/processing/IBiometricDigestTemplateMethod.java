/*
 * Turns one input sample into a byte array digest, failing with BiometricsException.
 */
package com.drateria.sdk.core.biometrics.engine.processing;

import com.drateria.sdk.core.biometrics.exception.BiometricsException;

public interface IBiometricDigestTemplateMethod<SampleInputType> {
    public byte[] digestTemplateMethod(SampleInputType sampleInput) throws BiometricsException;
}
