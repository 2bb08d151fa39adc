/*
 * Callbacks for updating an order's error status. A BaseResponse arrives on success, and the error
 * callback has no argument.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface UpdateOrderErrorStatusIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doUpdateOrderStatusSuccess(BaseResponse baseResponse);

        void doUpdateOrderStatusError();
    }
}
