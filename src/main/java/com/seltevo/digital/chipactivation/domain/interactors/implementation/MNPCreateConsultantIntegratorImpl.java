/*
 * Submits a consultant creation request through RestClient.createConsultantMNP and reports to a
 * Callback on the main thread. run opens the mobile log before the try, makes one blocking call
 * and selects one of three callbacks from the response code. It then logs the code with the
 * elapsed time. A null response or any Exception posts unknownError and logs 0 and 1. The
 * constructor's className is the tag for those log entries.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.MNPCreateConsultantIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPCreateConsultantRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class MNPCreateConsultantIntegratorImpl extends BaseInteractorImpl implements MNPCreateConsultantIntegrator {

    private MNPCreateConsultantIntegrator.Callback callback;
    private MNPCreateConsultantRequest request;

    /**
     * The callback comes first and the request second.
     */
    public MNPCreateConsultantIntegratorImpl(Executor executor, MainThread mainThread, final MNPCreateConsultantIntegrator.Callback callback, MNPCreateConsultantRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = MNPCreateConsultantIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Sits outside the try, so an exception from it propagates out of run instead of reaching
        // the callback.
        initMobileLog("autoActive/createConsultantRequest");

        try {
            // Not declared final, yet it must stay unassigned after this line. The lambdas below
            // capture it, and Java accepts that only for effectively final locals.
            MNPCreateConsultantResponse response = RestClient.createConsultantMNP(request);

            if (response != null) {
                // TOKEN_IS_INVALID is tested only after SUCCESS_CODE fails. Every other code
                // passes the response to doCreateConsultantError.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doCreateConsultantSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doCreateConsultantError(response));
                }
                // Inside the try, so if this log call throws, the catch also posts unknownError
                // after the callback already posted.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,response.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc){
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
