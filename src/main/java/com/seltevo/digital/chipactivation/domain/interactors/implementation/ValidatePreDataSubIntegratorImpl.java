/*
 * Runs the fingerprint pre-data validation request and reports one outcome through the Callback by
 * posting it to mainThread. run() sends the stored request through RestClient.validaDataSub and
 * routes the reply by its response code. It then writes a mobile log entry whose duration is the
 * current time minus the inherited startTime. A null reply and any thrown exception take the same
 * path: unknownError, logged with code 0 and flag 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidatePreDataSubIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidFingerPreDataSubRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ValidatePreDataSubIntegratorImpl extends BaseInteractorImpl implements ValidatePreDataSubIntegrator {
    /**
     * Receives exactly one of success, unAuthorized, error or unknownError per run, and each of
     * these calls is wrapped in mainThread.post rather than made from the worker.
     */
    private ValidatePreDataSubIntegrator.Callback callback;
    /**
     * Fixed at construction and sent unchanged; running the interactor again sends the same
     * request.
     */
    private ValidFingerPreDataSubRequest request;

    public ValidatePreDataSubIntegratorImpl(Executor threadExecutor, MainThread mainThread,
                                            Callback callback, ValidFingerPreDataSubRequest request) {
        super(threadExecutor, mainThread);
        this.className = ValidatePreDataSubIntegratorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        initMobileLog("autoActive/validateDataSub");
        try {
            ValidFingerPreDataSubResponse response = RestClient.validaDataSub(request);
            if (response != null) {
                // SUCCESS_CODE is tested before TOKEN_IS_INVALID, and every other code falls to
                // doValidFingerprintError with the whole response object. For example, a code that
                // is neither of those two constants ends in the error callback, never in
                // unknownError.
                if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE){
                    mainThread.post(() -> callback.doValidFingerprintSuccess(response));
                }else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                }else {
                    mainThread.post(() -> callback.doValidFingerprintError(response));
                }
                // Logged after the callback is posted, with the backend's code and 0. The failure
                // paths below pass 0 and 1 instead, so the log tells a real reply apart from no
                // reply.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
            }
        } catch (Exception e) {
            // Catches anything thrown by the RestClient call or while handling its result, and
            // reports it exactly like a null response. connectError from CommonError is never used
            // here.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
        }
    }
}
