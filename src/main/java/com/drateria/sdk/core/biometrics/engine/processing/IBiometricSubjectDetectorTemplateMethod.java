/*
 * Finds a subject of the given type in one input sample, or fails with BiometricsException, and
 * accepts a listener for sampling messages.
 */
package com.drateria.sdk.core.biometrics.engine.processing;

import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;

public interface IBiometricSubjectDetectorTemplateMethod<SampleInputType, SubjectType> {
    public SubjectType detectSubjectTemplateMethod(SampleInputType sampleInput) throws BiometricsException;

    public void addSampleListener(ISamplingMessageListener messageListener);

}
