/*
 * Declares the callbacks of the change-SIM interactor. Both the success and the error callback
 * carry a ChangeSimResponse, alongside the shared CommonError methods.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ChangeSimIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doChangeSimResultSuccess(ChangeSimResponse response);

        void doChangeSimResultError(ChangeSimResponse error);
    }
}
