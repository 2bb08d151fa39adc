/*
 * The failure and authorization callbacks that every interactor Callback in this package extends.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

public interface CommonError {
    void connectError();

    void unknownError();

    void onGeneralError(String message);

    void unAuthorized();
}
