/*
 * Contract for creating an MNP consultant. createConsultantMNP starts the request, and the
 * Callback receives an MNPCreateConsultantResponse on both success and error, plus the BaseView
 * and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface MNPCreateConsultantPresenter {
    void createConsultantMNP();
    interface Callback extends BaseView, CommonError {
        void onCreateConsultantMNPSuccess(MNPCreateConsultantResponse response);

        void onCreateConsultantMNPError(MNPCreateConsultantResponse response);
    }
}
