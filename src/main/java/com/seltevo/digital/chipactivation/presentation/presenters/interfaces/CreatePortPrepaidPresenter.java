/*
 * Contract for creating a prepaid port request. createPortPrepaid starts it, and the Callback
 * receives a PortingMnpResponse on success or error, plus the BaseView and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface CreatePortPrepaidPresenter {
    void createPortPrepaid();

    interface Callback extends BaseView, CommonError{
        void onCreatePortPrepaidSuccess(PortingMnpResponse response);
        void onCreatePortPrepaidError(PortingMnpResponse response);
    }
}
