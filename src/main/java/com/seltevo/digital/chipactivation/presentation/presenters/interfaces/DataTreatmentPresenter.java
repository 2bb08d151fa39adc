/*
 * Contract for loading data-treatment information. getDataTreatment starts the load. The Callback
 * receives a GetDataTreatmentResponse on success, while the error path passes no response.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface DataTreatmentPresenter {
    void getDataTreatment();

    interface Callback extends BaseView, CommonError{
        void onDataTreatmentSuccess(GetDataTreatmentResponse response);
        void onDataTreatmentError();

    }
}
