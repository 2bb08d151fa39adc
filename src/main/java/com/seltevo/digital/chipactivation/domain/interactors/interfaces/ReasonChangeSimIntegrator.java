/*
 * Declares the callbacks for loading change-SIM reasons. Success and error both carry a
 * ReasonChangeSimResponse, together with the CommonError methods.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ReasonChangeSimIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doReasonChangeSimSuccess(ReasonChangeSimResponse response);

        void doReasonChangeSimError(ReasonChangeSimResponse error);
    }
}
