/*
 * Callback receiving one sample delivered in answer to a plain request.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface ISampleAvailableListener<SampleType> {
    void onSampleAvailable(SampleType sample);
}
