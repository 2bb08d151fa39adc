/*
 * Callback receiving one sample delivered in answer to a detailed request.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface IDetailedSampleAvailableListener<SampleType> {
    void onSampleAvailable(SampleType sample);
}
