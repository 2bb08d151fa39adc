/*
 * Creates a prepaid port-in request on a worker thread and reports the result to the callback on
 * the main thread. The success code goes to doCreatePortPrepaidSuccess, the invalid-token code to
 * unAuthorized and any other code to doCreatePortPrepaidError. A null response or any exception
 * goes to unknownError. The duration and outcome of each attempt are recorded through the
 * mobile-log listener.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CreatePortPrepaidIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class CreatePortPrepaidInteractorImpl extends BaseInteractorImpl implements CreatePortPrepaidIntegrator {
    /**
     * Uses the same request type as the postpaid interactor; only the RestClient call and the
     * callback methods differ.
     */
    private PortingMnpRequest request;
    private Callback callback;

    public CreatePortPrepaidInteractorImpl(Executor executor, MainThread mainThread,
                                           PortingMnpRequest request, Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        className = CreatePortPrepaidInteractorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Restarts the timer and names the entry after the prepaid porting endpoint.
        initMobileLog("autoActive/createPortingAndPreActivePrepaidEcommTransCode");

        try {
            // Waits synchronously for the backend answer.
            final PortingMnpResponse portingMnpResponse = RestClient.createPortPrepaid(request);
            if (portingMnpResponse != null) {
                if (portingMnpResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    // The success callback runs later on the main thread; this thread moves on to
                    // the log write.
                    mainThread.post(() -> callback.doCreatePortPrepaidSuccess(portingMnpResponse));
                } else
                if (portingMnpResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    // Every code other than success or invalid-token is treated as a business
                    // error and passes the response along.
                    mainThread.post(() -> callback.doCreatePortPrepaidError(portingMnpResponse));
                }
                // For example, a start at 3000 ms and an end at 3800 ms logs 800 with the response
                // code and flag 0.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, portingMnpResponse.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                // No response object: code 0 and flag 1.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            mainThread.post(() -> callback.unknownError());
            // The exception is not passed on; the callback learns only that an unknown error
            // occurred.
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}
