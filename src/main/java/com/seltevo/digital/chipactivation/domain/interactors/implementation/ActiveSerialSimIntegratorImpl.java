/*
 * Activates a SIM by its serial on a worker thread. run makes a blocking RestClient call, posts
 * the outcome to one callback method on the main thread, then writes a timing entry through the
 * mobile-log listener. The success code leads to doActiveSerialSimSuccess and the invalid-token
 * code to unAuthorized. Any other code leads to doActiveSerialSimError, while a null response or
 * any exception leads to unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ActiveSerialSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ActiveWithSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class ActiveSerialSimIntegratorImpl extends BaseInteractorImpl implements ActiveSerialSimIntegrator {
    private Callback       callback;
    private ActiveWithSerialSimRequest request;

    public ActiveSerialSimIntegratorImpl(Executor executor,
                                         MainThread mainThread,
                                         Callback callback,
                                         ActiveWithSerialSimRequest request) {
        super(executor, mainThread);
        this.className = ActiveSerialSimIntegratorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // Resets startTime so the logged duration covers only this request, and tags the entry
        // with the endpoint name.
        initMobileLog("autoActive/activeSerialSimTransCode");

        try {
            // A synchronous call; results reach the UI only through mainThread.post, so callback
            // methods run on the main thread.
            final ActiveWithSerialSimResponse activeWithSerialSimResponse = RestClient.activeSerialSim(request);
            if (activeWithSerialSimResponse != null) {
                if (activeWithSerialSimResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    // The response is held in a final local so the posted lambda can still use it
                    // after run returns.
                    mainThread.post(() -> callback.doActiveSerialSimSuccess(activeWithSerialSimResponse));
                } else
                if (activeWithSerialSimResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doActiveSerialSimError(activeWithSerialSimResponse));
                }
                // Elapsed time is now minus startTime: a start at 1000 ms and an end at 1450 ms
                // logs 450. The backend code is logged with flag 0 on all three branches.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, activeWithSerialSimResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                // With no response there is no backend code, so 0 is logged as the code and the
                // flag is 1.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            mainThread.post(() -> callback.unknownError());
            // The same entry as for a null response, so the log cannot tell an exception from an
            // empty reply.
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
