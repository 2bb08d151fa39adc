/*
 * Declares the callbacks of the MNP consultation status interactor. An
 * MNPGetConsultantStatusResponse is delivered on success and on a backend error, and the shared
 * CommonError methods cover the rest.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface MNPGetStatusConsultantIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetStatusConsultantSuccess(MNPGetConsultantStatusResponse mNPGetConsultantStatusResponse);

        void doGetStatusConsultantError(MNPGetConsultantStatusResponse error);
    }
}
