/*
 * Sends the serial SIM validation request from a background executor and hands the result to the
 * Callback on mainThread. run() calls RestClient.callValidateSerialSim once, picks a callback by
 * response code, then logs the elapsed time measured from the inherited startTime. A reply that is
 * present is logged with its own code and 0. A null reply or any exception ends in unknownError
 * and is logged with 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidateSerialSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ValidateSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ValidateSerialSimIntegratorImpl extends BaseInteractorImpl implements ValidateSerialSimIntegrator {
    /**
     * Every notification to this callback is posted through mainThread, so its methods run on that
     * thread and not on the executor that runs run().
     */
    private ValidateSerialSimIntegrator.Callback callback;
    /**
     * Held from construction and passed as-is to the REST call; this class never builds or changes
     * it.
     */
    private ValidateSerialSimRequest request;

    public ValidateSerialSimIntegratorImpl(Executor executor, MainThread thread, Callback callback,
                                           ValidateSerialSimRequest request){
        super(executor, thread);
        this.className = ValidateSerialSimIntegratorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // The tag given here names the endpoint for the log entry written at the end of each
        // branch.
        initMobileLog("autoActive/callValidateSerialSim");
        try {
            ValidateSerialSimResponse response = RestClient.callValidateSerialSim(request);
            if (response != null){
                // The order of the checks decides the routing: success first, then an invalid
                // token, and any remaining code goes to doValidateSerialSimError together with the
                // response.
                if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE){
                    mainThread.post(() -> callback.doValidateSerialSimSuccess(response));
                } else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doValidateSerialSimError(response));
                }
                // This log call runs for all three coded outcomes, so the recorded code is
                // whatever the backend returned, including the invalid-token code.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
            }else{
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
            }
        } catch (Exception e) {
            // Any exception, whether from the network call or from reading the response, produces
            // the same callback and log arguments as a null response, so callers cannot tell the
            // two apart.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
        }
    }
}
