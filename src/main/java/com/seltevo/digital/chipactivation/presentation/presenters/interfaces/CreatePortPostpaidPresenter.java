/*
 * Contract for creating a postpaid port request. createPortPostpaid starts it, and the Callback
 * receives a PortingMnpResponse on success or error, plus the BaseView and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface CreatePortPostpaidPresenter {
    void createPortPostpaid();

    interface Callback extends BaseView, CommonError{
        void onCreatePortPostpaidSuccess(PortingMnpResponse response);
        void onCreatePortPostpaidError(PortingMnpResponse response);
    }
}
