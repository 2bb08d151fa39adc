/*
 * Callbacks for loading data treatment. The success callback takes a GetDataTreatmentResponse,
 * while the error callback passes no response data.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface DataTreatmentIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doLoadDataTreatmentSuccess(GetDataTreatmentResponse dataTreatmentResponse);

        void doLoadDataTreatmentError();
    }
}
