/*
 * Declares the callbacks of the contract SP generation interactor. A GenerateContractSPResponse
 * arrives only on success, and the error callback carries nothing.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GenerateContractSPIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGenerateContractSPSuccess(GenerateContractSPResponse generateContractSPResponse);

        void doGenerateContractSPError();
    }
}
