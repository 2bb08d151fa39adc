/*
 * Callbacks for loading customer info. Only the success callback carries a CustomerInfoResponse;
 * doLoadCustomerInfoError has no argument.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface CustomerInfoIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doLoadCustomerInfoSuccess(CustomerInfoResponse customerInfoResponse);

        void doLoadCustomerInfoError();
    }
}
