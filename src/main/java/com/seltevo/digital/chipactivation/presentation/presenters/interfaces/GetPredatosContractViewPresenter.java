/*
 * Contract for viewing contract pre-data. getPredatosContractView and getPrepaidContractView are
 * both starters, and they share a single Callback pair that carries a GetPreDatosContractResponse
 * on success or error.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GetPredatosContractViewPresenter {
    void getPredatosContractView();
    void getPrepaidContractView();
    interface Callback extends BaseView, CommonError{
        void onGetPreDatosContractSuccess( GetPreDatosContractResponse response);
        void onGetPreDatosContractError(GetPreDatosContractResponse response);

    }
}
