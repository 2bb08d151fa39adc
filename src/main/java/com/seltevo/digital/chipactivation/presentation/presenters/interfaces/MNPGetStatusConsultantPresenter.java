/*
 * Contract for querying an MNP consultant's status. getStatusConsultantMNP starts the query, and
 * the Callback receives an MNPGetConsultantStatusResponse on success and on error, plus the
 * BaseView and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface MNPGetStatusConsultantPresenter {
    void getStatusConsultantMNP();
    interface Callback extends BaseView, CommonError {
        void onGetStatusConsultantMNPSuccess(MNPGetConsultantStatusResponse response);

        void onGetStatusConsultantMNPError(MNPGetConsultantStatusResponse response);
    }
}
