/*
 * Requests plan benefit data through RestClient.getPlanBenefit and passes the result to a Callback
 * by posting to the main thread. The constructor sets the log tag and keeps the callback and
 * request. run opens the mobile log, makes one blocking call and maps the response code to
 * success, unAuthorized or error. It then writes a log entry holding the elapsed time. A null
 * response or any Exception posts unknownError and logs 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetPlanBenefitIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPlanBenefitRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetPlanBenefitInteractorImpl extends BaseInteractorImpl implements GetPlanBenefitIntegrator {
    private Callback callback;
    private GetPlanBenefitRequest request;

    /**
     * The callback comes before the request in this constructor.
     */
    public GetPlanBenefitInteractorImpl(Executor executor, MainThread mainThread, final Callback callback, GetPlanBenefitRequest request) {
        super(executor, mainThread);
        className = GetPlanBenefitInteractorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // Called before the try, so a failure here is not reported through the callback.
        initMobileLog("autoActive/getPlanBenefit");
        try {
            final GetPlanBenefitResponse response = RestClient.getPlanBenefit(request);
            if (response != null) {
                // SUCCESS_CODE is checked before TOKEN_IS_INVALID. Any other code, for example a
                // business error, reaches doGetPlanBenefitError without the response.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetPlanBenefitSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doGetPlanBenefitError());
                }
                // Elapsed time is the current time minus startTime. Because the call sits inside
                // the try, an exception from it also reaches the catch and posts unknownError.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,response.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc) {
            // Catches every Exception from the request or the dispatch, so run never lets one
            // escape to the executor.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
