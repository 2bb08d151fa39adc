/*
 * Requests a preview of a SIM change on a worker thread and hands the result to the callback on
 * the main thread. The success code goes to doGetPreviewChangeSimSuccess, the invalid-token code
 * to unAuthorized and any other code to doGetPreviewChangeSimError. A null response or any
 * exception goes to unknownError. The duration and result of each attempt are then logged through
 * the mobile-log listener.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ChangeSimPreviewIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimPreviewRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ChangeSimPreviewIntegratorImpl extends BaseInteractorImpl implements ChangeSimPreviewIntegrator {
    private ChangeSimPreviewRequest request;
    private Callback callback;

    public ChangeSimPreviewIntegratorImpl(Executor executor, MainThread mainThread,
                                          ChangeSimPreviewRequest request, Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        // The class name labels log entries; the endpoint name is set later in run.
        className = ChangeSimPreviewIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Tags the log entry with the preview endpoint and restarts timing just before the
        // request.
        initMobileLog("autoActive/previewChangeSim");

        try {
            // Waits for the backend; exceptions here are caught below and reported as
            // unknownError.
            final ChangeSimPreviewResponse changeSimPreviewResponse = RestClient.callChangeSimPreview(request);
            if (changeSimPreviewResponse != null) {
                if (changeSimPreviewResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    // Posting defers the callback to the main thread; run continues straight on to
                    // the log write.
                    mainThread.post(() -> callback.doGetPreviewChangeSimSuccess(changeSimPreviewResponse));
                } else
                if (changeSimPreviewResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    // Any code other than success or invalid-token counts as a business error, and
                    // the full response is handed over.
                    mainThread.post(() -> callback.doGetPreviewChangeSimError(changeSimPreviewResponse));
                }
                // Logs the duration as now minus startTime, the backend's code and flag 0.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, changeSimPreviewResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            mainThread.post(() -> callback.unknownError());
            // Failures are logged with code 0 and flag 1, the same as a null response.
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
