/*
 * Contract for viewing a contract. It has two starters, getContractTransId and getContractPDF, but
 * the Callback defines only the PDF success and error methods, both of which carry a
 * GetViewContractResponse.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GetContractViewPresenter {
    void getContractTransId();
    void getContractPDF();
    interface Callback extends BaseView, CommonError{
        void onGetContractPDFError(GetViewContractResponse response);
        void onGetContractPDFSuccess(GetViewContractResponse response);

    }
}
