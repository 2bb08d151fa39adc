/*
 * Asks the backend for a contract preview through RestClient.getPreDatosContractPDF and hands the
 * outcome to a Callback on the main thread. run maps the response code to success, unAuthorized or
 * an error callback that carries the response. A null response and any exception both map to
 * unknownError. run writes no log entry, but it still opens the mobile log at the start.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetPreDatosContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPreDatosContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

/**
 * Implements the same integrator interface as GetPrepaidContractViewInteractorImpl, so a single
 * Callback implementation can serve both.
 */
public class GetPreDatosContractViewInteractorImpl extends BaseInteractorImpl implements GetPreDatosContractIntegrator {

    Callback callback;
    GetPreDatosContractRequest request;

    public GetPreDatosContractViewInteractorImpl(Executor executor, MainThread mainThread, Callback callback, GetPreDatosContractRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = GetPreDatosContractViewInteractorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        try {
            // This call sits inside the try, so an exception here is caught and reported as
            // unknownError.
            initMobileLog("autoActive/previewContractResumService");
            final GetPreDatosContractResponse response = RestClient.getPreDatosContractPDF(request);
            if (response != null) {
                // The code is compared to SUCCESS_CODE, then TOKEN_IS_INVALID. All other codes
                // pass the whole response to doGetPreDatosContractError, so the callback can read
                // the backend's details.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetPreDatosContractSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                }else {
                    mainThread.post(() -> callback.doGetPreDatosContractError(response));
                }
            } else {
                // Reached when RestClient returns no response object at all.
                mainThread.post(() -> callback.unknownError());
            }
        } catch (Exception exc) {
            mainThread.post(() -> callback.unknownError());
        }
    }
}
