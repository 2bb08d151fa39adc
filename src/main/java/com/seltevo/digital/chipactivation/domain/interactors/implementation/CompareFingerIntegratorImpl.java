/*
 * Compares a fingerprint through the backend on a worker thread and reports the comparison result
 * on the main thread. The success code goes to doLoadCompareFingerResultSuccess, the invalid-token
 * code to unAuthorized and any other code to doLoadCompareFingerResultError. A null response or
 * any exception goes to unknownError. Each path writes a timing entry through the mobile-log
 * listener.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CompareFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class CompareFingerIntegratorImpl extends BaseInteractorImpl implements CompareFingerIntegrator {
    /**
     * Package-private, unlike the private fields of the other interactors, so classes in this
     * package can read or replace these fields before run.
     */
    ValidateFingerRequest request;
    Callback callback;

    public CompareFingerIntegratorImpl(Executor executor, MainThread mainThread,
                           Callback callback, ValidateFingerRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        this.className = CompareFingerIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Restarts the timer and names the entry after the compare-finger endpoint.
        initMobileLog("autoActive/compareFinger");

        try {
            // Synchronous request; the result is posted to the UI instead of being returned.
            final ValidateFingerResponse validateFingerResponse = RestClient.callCompareFinger(request);

            if (validateFingerResponse != null) {

                if (validateFingerResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    // A success callback receives the whole response so the presenter can read the
                    // comparison details.
                    mainThread.post(() -> callback.doLoadCompareFingerResultSuccess(validateFingerResponse));
                } else
                    if (validateFingerResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    // A non-success code that is not the token code still carries a response,
                    // which is passed on for error handling.
                    mainThread.post(() -> callback.doLoadCompareFingerResultError(validateFingerResponse));
                }
                // Duration is now minus startTime: 500 ms to 1700 ms logs 1200, along with the
                // backend code and flag 0.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, validateFingerResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                // No response object: 0 is logged as the code and the flag is 1.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }

        } catch (Exception e) {
            mainThread.post(() -> callback.unknownError());
            // An exception is logged exactly like a null response.
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
