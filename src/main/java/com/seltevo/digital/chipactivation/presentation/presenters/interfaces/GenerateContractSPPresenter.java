/*
 * Contract for generating a contract. generateContractSP starts it. The Callback receives a
 * GenerateContractSPResponse on success, and its error method takes no arguments, so the error
 * path carries no details.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GenerateContractSPPresenter {
    void generateContractSP();

    interface Callback extends BaseView, CommonError{
        void onGenerateContractSPSuccess(GenerateContractSPResponse response);
        void onGenerateContractSPError();

    }
}
