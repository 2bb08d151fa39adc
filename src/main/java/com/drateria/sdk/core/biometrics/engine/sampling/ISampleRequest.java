/*
 * Asks for one sample, delivered through the supplied availability listener.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface ISampleRequest<SampleType> {
    void requestSample(ISampleAvailableListener<SampleType> sampleAvailableListener);
}
