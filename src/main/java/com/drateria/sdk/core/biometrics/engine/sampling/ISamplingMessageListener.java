/*
 * Receives sampling messages through its single no-argument callback, sampleDim.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface ISamplingMessageListener {
    public void sampleDim();
}
