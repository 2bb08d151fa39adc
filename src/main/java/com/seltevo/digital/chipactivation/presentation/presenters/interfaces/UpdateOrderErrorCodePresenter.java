/*
 * Contract for updating an order's error-code status. updateOrderErrorCodeStatus starts the
 * update. The Callback receives a BaseResponse on success, while its failure method takes no
 * arguments.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface UpdateOrderErrorCodePresenter {

    void updateOrderErrorCodeStatus();

    interface Callback extends BaseView, CommonError {
        void onUpdateErrorCodeSuccess(BaseResponse response);

        void onUpdateErrorCodeFailed();
    }
}
