/*
 * Contract for loading the reasons for a SIM change. getReasonChangeSim starts the load, and the
 * Callback receives a ReasonChangeSimResponse on both success and error, plus the BaseView and
 * CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ReasonChangeSimPresenter {
    void getReasonChangeSim();

    interface Callback extends BaseView, CommonError {
        void onGetReasonChangeSimSuccess(ReasonChangeSimResponse response);

        void onGetReasonChangeSimError(ReasonChangeSimResponse response);
    }
}
