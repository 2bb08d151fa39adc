/*
 * Callback handed the plain sample request object once sampling is ready.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface ISamplingReadyListener<SampleType> {
    public void onSamplingReady(ISampleRequest<SampleType> sampleRequest);
}
