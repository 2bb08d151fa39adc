/*
 * Sends a prepaid registration and activation through RestClient.activationPrePaid and passes the
 * outcome to a Callback on the main thread. The constructor keeps the callback and request and
 * sets the class tag. run opens the mobile log and makes the blocking call. It maps the response
 * code to one of three callbacks and logs the code with elapsed time. Null results and exceptions
 * both post unknownError and log 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.PreActivationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class PreActivationIntegratorImpl extends BaseInteractorImpl implements PreActivationIntegrator {

    private Callback callback;
    private PreActivationRequest request;

    /**
     * The order is callback first, then request, matching most sibling interactors.
     */
    public PreActivationIntegratorImpl(Executor executor, MainThread mainThread, final Callback callback, PreActivationRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = PreActivationIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {

        // Runs before the try, so exceptions from it are not converted to unknownError.
        initMobileLog("autoActive/registerAndActivePrepaidTransCode");

        try {
            // Effectively final by necessity, because the lambdas posted below capture it.
            PreActivationResponse response = RestClient.activationPrePaid(request);

            if (response != null) {
                // Dispatch order is SUCCESS_CODE, then TOKEN_IS_INVALID. The else branch hands the
                // full response to doPreActivationError.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doPreActivationSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doPreActivationError(response));
                }
                // Logs the response code, then 0. This call is inside the try, so a throw here
                // also posts unknownError.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,response.getResponseCode(),0);
            } else {
                // A null response is treated like an exception: unknownError, and a log of 0 and
                // 1.
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc){
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
