/*
 * Builds a prepaid contract preview through RestClient.previewPrepaidContract and delivers the
 * result to a Callback on the main thread. It uses the GetPreDatosContractIntegrator interface and
 * the GetPreDatosContractResponse type. The callback methods are therefore those of the other
 * contract preview interactor, and only the request type differs. run sends the response code to
 * one of three callbacks. A null response or an exception goes to unknownError, and no log entry
 * is written.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetPreDatosContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreviewContractPrepaidRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetPrepaidContractViewInteractorImpl extends BaseInteractorImpl implements GetPreDatosContractIntegrator {

    Callback callback;
    /**
     * Its type is PreviewContractPrepaidRequest rather than GetPreDatosContractRequest. This is
     * the only input that sets this class apart from its sibling.
     */
    PreviewContractPrepaidRequest request;

    public GetPrepaidContractViewInteractorImpl(Executor executor, MainThread mainThread, Callback callback, PreviewContractPrepaidRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = GetPrepaidContractViewInteractorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        try {
            // Placed inside the try, so an exception here ends as unknownError instead of escaping
            // run.
            initMobileLog("autoActive/previewPrepaidContract");
            final GetPreDatosContractResponse response = RestClient.previewPrepaidContract(request);
            if (response != null) {
                // Checks SUCCESS_CODE first and then TOKEN_IS_INVALID. Anything else passes the
                // response to doGetPreDatosContractError.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetPreDatosContractSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                }else {
                    mainThread.post(() -> callback.doGetPreDatosContractError(response));
                }
            } else {
                mainThread.post(() -> callback.unknownError());
            }
        } catch (Exception exc) {
            // Covers exceptions from the request and from building the callback dispatch.
            mainThread.post(() -> callback.unknownError());
        }
    }
}
