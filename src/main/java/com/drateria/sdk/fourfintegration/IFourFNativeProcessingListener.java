/*
 * Callbacks reporting whether a sample was accepted or rejected.
 */
package com.drateria.sdk.fourfintegration;

public interface IFourFNativeProcessingListener {
    void onSampleAccepted();
    void onSampleRejected();
}
