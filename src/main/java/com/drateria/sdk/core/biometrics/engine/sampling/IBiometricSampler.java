/*
 * Declares init and unInit around two ways to start sampling, detailed or plain, each taking a
 * listener that is given a request object when sampling is ready.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

import com.drateria.sdk.core.biometrics.exception.BiometricsException;

public interface IBiometricSampler<SampleType, SubjectType> {

    public void init() throws BiometricsException;

    public void startDetailedSampling(IDetailedSamplingReadyListener<SampleType, SubjectType> samplingReadyListener) throws BiometricsException;

    public void startSampling(ISamplingReadyListener<SampleType> samplingReadyListener) throws BiometricsException;

    public void unInit();

}
