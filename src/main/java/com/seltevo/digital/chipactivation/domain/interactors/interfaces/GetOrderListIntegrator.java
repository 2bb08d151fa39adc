/*
 * Callbacks for loading the order list. An OrderListResponse is passed on success, and
 * doGetOrdersError carries no data.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetOrderListIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetOrdersSuccess(OrderListResponse orderListResponse);

        void doGetOrdersError();
    }
}
