/*
 * Validates fingerprint data through RestClient.callValidateFinger and reports to a Callback on
 * the main thread. The constructor keeps the callback and request and sets the class tag used in
 * every log entry. run opens the mobile log and then makes one blocking call. It selects success,
 * unAuthorized or an error carrying the response from the code, and logs that code with the
 * elapsed time. A null response or any Exception posts unknownError and logs 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidateFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ValidateFingerIntegratorImpl extends BaseInteractorImpl implements ValidateFingerIntegrator {

    ValidateFingerRequest request;
    ValidateFingerIntegrator.Callback callback;

    /**
     * Takes the callback first and the request second.
     */
    public ValidateFingerIntegratorImpl(Executor executor, MainThread mainThread, final Callback callback, ValidateFingerRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        className = ValidateFingerIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Called before the try, so an exception here propagates from run and no callback is
        // posted.
        initMobileLog("autoActive/valiDataReniecForSmartPhone");
        try {
            final ValidateFingerResponse response = RestClient.callValidateFinger(request);

            if (response != null) {
                // SUCCESS_CODE is matched first, then TOKEN_IS_INVALID. Any other code passes the
                // response to doLoadValidateFingerResultError, so the caller can inspect it.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doLoadValidateFingerResultSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doLoadValidateFingerResultError(response));
                }
                // The log sits inside the try, so an exception here also reaches the catch and
                // posts unknownError.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
            }
        } catch (Exception exc) {
            // Handles any Exception from the request, the dispatch or the log call, so run always
            // returns normally.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
        }
    }
}
