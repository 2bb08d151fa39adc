/*
 * Declares the callbacks of the serial-SIM activation interactor: ActiveWithSerialSimResponse on
 * success or on a backend error, plus the shared CommonError methods.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ActiveSerialSimIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doActiveSerialSimSuccess(ActiveWithSerialSimResponse response);

        void doActiveSerialSimError(ActiveWithSerialSimResponse error);
    }
}
