/*
 * Callback with a single method, onSuccess, that hands a message string to the implementer.
 */
package com.drateria.sdk.licensing2;

public interface ILicensing2Listener {

    void onSuccess(String message);

}
