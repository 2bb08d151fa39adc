package com.drateria.sdk.core.biometrics.engine.processing;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;

/**
 * The generic IBiometricProcessor can be thought about as a digesting machine for input samples.
 */
public interface IBiometricProcessor<SampleInputType, SubjectType> {

    /**
     * Must run before any sample is processed; uninit releases whatever init set up.
     */
    public void init() throws BiometricsException;

    /**
     * @return implementation specific UID
     */
    public String getUID();

    /**
     * @param sampleInput
     * @return true once enough samples have been processed
     * @throws BiometricsException
     */
    public boolean processSample(SampleInputType sampleInput) throws BiometricsException;

    /**
     * In the modular implementation, this also throws any error left behind by an earlier failed
     * digest.
     */
    public SubjectType detectSubject(SampleInputType input) throws BiometricsException;

    public BiometricsResult<SampleInputType> getResults();

    public void uninit();

    /**
     * The modular implementation returns milliseconds, never below 5000.
     */
    public long getTimeout();
}
