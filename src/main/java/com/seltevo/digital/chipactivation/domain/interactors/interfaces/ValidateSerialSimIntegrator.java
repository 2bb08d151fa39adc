/*
 * Callbacks used by ValidateSerialSimIntegratorImpl. Both outcome methods receive the full
 * ValidateSerialSimResponse, delivered on mainThread.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ValidateSerialSimIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doValidateSerialSimSuccess(ValidateSerialSimResponse response);

        void doValidateSerialSimError(ValidateSerialSimResponse error);
    }
}
