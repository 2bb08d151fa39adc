/*
 * Asks for a sample of a given subject, delivered through the supplied listener.
 */
package com.drateria.sdk.core.biometrics.engine.sampling;

public interface IDetailedSampleRequest<SampleType,SubjectType> {

    void requestSample(SubjectType subjectType, IDetailedSampleAvailableListener<SampleType> sampleAvailableListener);

}
