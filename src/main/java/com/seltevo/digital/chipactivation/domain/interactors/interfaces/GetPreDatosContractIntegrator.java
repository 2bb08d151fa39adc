/*
 * Callback contract for fetching pre-data for a contract. Both the success and the error callback
 * receive a GetPreDatosContractResponse, and CommonError provides the shared failure methods.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetPreDatosContractIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetPreDatosContractSuccess(GetPreDatosContractResponse getPreDatosContractResponse);

        void doGetPreDatosContractError(GetPreDatosContractResponse error);
    }
}
