/*
 * Queries consultant status through RestClient.getStatusConsultantMNP and reports to a Callback on
 * the main thread. The constructor stores the callback and the request and sets the class tag used
 * in log entries. run opens the mobile log, then makes the blocking call inside a try. It
 * dispatches on the response code: success, unAuthorized or an error that carries the response.
 * Last, it logs the code with the elapsed milliseconds. Null responses and exceptions both produce
 * unknownError and a log of 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.MNPGetStatusConsultantIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPGetConsultantStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class MNPGetStatusConsultantIntegratorImpl extends BaseInteractorImpl implements MNPGetStatusConsultantIntegrator {

    private MNPGetStatusConsultantIntegrator.Callback callback;
    private MNPGetConsultantStatusRequest request;

    /**
     * The parameter order is callback, then request.
     */
    public MNPGetStatusConsultantIntegratorImpl(Executor executor, MainThread mainThread, final MNPGetStatusConsultantIntegrator.Callback callback, MNPGetConsultantStatusRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = MNPGetStatusConsultantIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Called before the try, so an exception here skips both the callback and the log.
        initMobileLog("autoActive/getListPortingRequest");
        try {
            // Must remain effectively final, because each posted lambda captures it.
            MNPGetConsultantStatusResponse response = RestClient.getStatusConsultantMNP(request);

            if (response != null) {
                // For example, a TOKEN_IS_INVALID code fails the first test and posts
                // unAuthorized. The log entry then records that same code with 0.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetStatusConsultantSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doGetStatusConsultantError(response));
                }
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,response.getResponseCode(),0);
            } else {
                // RestClient returned null. This case is treated the same as the catch branch
                // below.
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc){
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
