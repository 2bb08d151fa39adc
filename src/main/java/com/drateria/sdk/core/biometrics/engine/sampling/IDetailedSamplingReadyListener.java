/*
 * Callback handed the detailed request object once detailed sampling is ready.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface IDetailedSamplingReadyListener<SampleType,SubjectType> {
    public void onSamplingReady(IDetailedSampleRequest<SampleType,SubjectType> detailedSampleRequest);
}
