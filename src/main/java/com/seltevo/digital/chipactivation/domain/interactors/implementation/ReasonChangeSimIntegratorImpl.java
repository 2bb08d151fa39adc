/*
 * Loads SIM change reasons through RestClient.getChangeSimReason and reports to a Callback on the
 * main thread. Unlike most siblings, the constructor takes the request before the callback. run
 * opens the mobile log, makes one blocking call and sends the response code to success,
 * unAuthorized or an error that carries the response. A log entry then records the code and the
 * elapsed time. A null response or any Exception posts unknownError and logs 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ReasonChangeSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ReasonChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ReasonChangeSimIntegratorImpl extends BaseInteractorImpl implements ReasonChangeSimIntegrator{
    private ReasonChangeSimRequest request;
    private Callback callback;

    /**
     * Parameter order is request, then callback. Callers must follow this order, since swapping
     * them does not compile.
     */
    public ReasonChangeSimIntegratorImpl(Executor executor, MainThread mainThread, ReasonChangeSimRequest request, final Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        className = ReasonChangeSimIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Outside the try, so a failure here is not reported to the callback.
        initMobileLog("autoActive/reasonChangeSim");
        try {
            final ReasonChangeSimResponse response = RestClient.getChangeSimReason(request);

            if (response != null) {
                // If SUCCESS_CODE does not match, TOKEN_IS_INVALID is tried next. Any remaining
                // code reaches doReasonChangeSimError with the response.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doReasonChangeSimSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doReasonChangeSimError(response));
                }
                // Elapsed time is the current time minus startTime. Since this is inside the try,
                // an exception here also reaches the catch.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
            }
        } catch (Exception exc) {
            // Catches every Exception thrown by the request, the dispatch or the log call.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
        }
    }
}
