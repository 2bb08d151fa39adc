/*
 * Sends a postpaid activation through RestClient.activationPostPaid and reports the result to a
 * Callback on the main thread. run first opens the mobile log and then makes one blocking call.
 * The response code chooses success, unAuthorized or an error that carries the response. A log
 * entry records the code and the elapsed time. A null response or any Exception posts unknownError
 * and logs 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.PostActivationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PostActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class PostActivationIntegratorImpl extends BaseInteractorImpl implements PostActivationIntegrator {

    private PostActivationIntegrator.Callback callback;
    private PostActivationRequest request;

    /**
     * Takes the callback before the request. className set below tags the log entries.
     */
    public PostActivationIntegratorImpl(Executor executor, MainThread mainThread, final PostActivationIntegrator.Callback callback, PostActivationRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
        className = PostActivationIntegratorImpl.class.getSimpleName();
    }

    @Override
    public void run() {

        // Outside the try, so an exception here leaves run without any callback being posted.
        initMobileLog("autoActive/autoConnectSubTransCode");

        try {
            // The posted lambdas capture this local, so it cannot be reassigned after this line.
            PostActivationResponse response = RestClient.activationPostPaid(request);

            if (response != null) {
                // SUCCESS_CODE is tested first, then TOKEN_IS_INVALID. Any other code, including
                // unknown ones, passes the response to doPostActivationError.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doPostActivationSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doPostActivationError(response));
                }
                // Because this sits inside the try, an exception from logging reaches the catch
                // and posts unknownError too.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,response.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc){
            // Reached on any Exception from the request, the dispatch or the log call above.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
