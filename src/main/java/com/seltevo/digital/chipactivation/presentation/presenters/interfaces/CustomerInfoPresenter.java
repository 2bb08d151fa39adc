/*
 * Contract for fetching customer info. getCustomerInfo starts the fetch. The Callback receives a
 * CustomerInfoResponse only on success, because its error method takes no arguments.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface CustomerInfoPresenter {

    void getCustomerInfo();
    interface Callback extends BaseView, CommonError{
        void onGetCustomerInfoSuccess( CustomerInfoResponse customerInfoResponse);
        void onGetCustomerInfoError();

    }
}
