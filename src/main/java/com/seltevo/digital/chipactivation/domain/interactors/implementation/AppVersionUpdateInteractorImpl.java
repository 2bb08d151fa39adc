/*
 * Sends an app-update check request on a worker thread and reports the result on the main thread.
 * The success code goes to doGetUpdateAppVersionSuccess, the invalid-token code to unAuthorized
 * and any other code to doGetUpdateAppVersionError. A null response or any exception goes to
 * unknownError. Each path also logs its duration and outcome through the mobile-log listener.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.AppVersionUpdateIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.AppUpdateRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class AppVersionUpdateInteractorImpl extends BaseInteractorImpl implements AppVersionUpdateIntegrator {
    private Callback callback;
    private AppUpdateRequest request;

    public AppVersionUpdateInteractorImpl(Executor executor,
                                          MainThread mainThread,
                                          Callback callback,
                                          AppUpdateRequest request) {
        super(executor, mainThread);
        this.className = AppVersionUpdateInteractorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // Restarts the timer here, so time spent queued in the executor is not counted.
        initMobileLog("autoActive/checkForUpdate");
        try {
            // Blocks this worker thread until the backend answers or the call throws.
            final AppUpdateResponse appUpdateResponse = RestClient.checkVersionApp(request);

            if (appUpdateResponse != null) {
                // The success check comes first; the token check applies only to non-success
                // codes.
                if (appUpdateResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetUpdateAppVersionSuccess(appUpdateResponse));
                } else
                if (appUpdateResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doGetUpdateAppVersionError(appUpdateResponse));
                }
                // Logged after the callback is posted, so the entry is written on the worker
                // thread whether or not the UI has handled the result yet.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, appUpdateResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                // Code 0 with flag 1 marks that no response object arrived.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            // Exceptions from the request or from reading the response all end up here as
            // unknownError.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
