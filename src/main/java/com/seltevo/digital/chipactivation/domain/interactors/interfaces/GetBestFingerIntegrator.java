/*
 * Declares the callbacks of the best-finger lookup interactor. A GetBestFingerResponse is passed
 * for both success and error, alongside CommonError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetBestFingerIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetBestFingerSuccess(GetBestFingerResponse response);

        void doGetBestFingerError(GetBestFingerResponse error);
    }
}
