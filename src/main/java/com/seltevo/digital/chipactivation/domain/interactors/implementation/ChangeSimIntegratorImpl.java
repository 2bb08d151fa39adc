/*
 * Submits a SIM change request on a worker thread and routes the backend result to the callback on
 * the main thread. The success code reaches doChangeSimResultSuccess and the invalid-token code
 * reaches unAuthorized. Other codes reach doChangeSimResultError, and a null response or exception
 * reaches unknownError. A mobile-log entry with the elapsed time is written on every path.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ChangeSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ChangeSimIntegratorImpl extends BaseInteractorImpl implements ChangeSimIntegrator {
    private ChangeSimRequest request;
    private Callback callback;

    public ChangeSimIntegratorImpl(Executor executor, MainThread mainThread,
                                   ChangeSimRequest request, Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        // Set once here and sent as the class part of every log entry this instance writes.
        className = ChangeSimIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Names the entry after the change-SIM endpoint and restarts the timer.
        initMobileLog("autoActive/changeSim");

        try {
            // Blocking call; the executor is expected to run this method off the main thread.
            final ChangeSimResponse changeSimResponse = RestClient.callChangeSim(request);
            if (changeSimResponse != null) {
                if (changeSimResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doChangeSimResultSuccess(changeSimResponse));
                } else
                if (changeSimResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    // An invalid token skips the error callback entirely, so the presenter sees
                    // only unAuthorized.
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doChangeSimResultError(changeSimResponse));
                }
                // For example, a call that started at 2000 ms and ended at 2300 ms logs 300
                // together with the response code and flag 0.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, changeSimResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                // A null response gets code 0 and flag 1.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            mainThread.post(() -> callback.unknownError());
            // The same code 0 and flag 1 as a null response; the exception itself is not passed
            // on.
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
