/*
 * Callback contract for fetching a contract to view. The same GetViewContractResponse type is
 * handed to both the success and the error method, and CommonError covers other failures.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetContractIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetContractSuccess(GetViewContractResponse getViewContractResponse);

        void doGetContractError(GetViewContractResponse getViewContractResponse);
    }
}
