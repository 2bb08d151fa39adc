/*
 * Contract for listing orders. getListOrder starts the request. The Callback receives an
 * OrderListResponse on success, and its error method takes no arguments.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface OrderPresenter {

    void getListOrder();

    interface Callback extends BaseView, CommonError {
        void onGetListOrderSuccess(OrderListResponse response);

        void onGetListOrderError();
    }
}
