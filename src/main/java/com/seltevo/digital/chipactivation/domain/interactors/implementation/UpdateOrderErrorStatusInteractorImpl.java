/*
 * Sends an order error status update through RestClient.logOrderErrorStatus and reports to a
 * Callback on the main thread. The response is a plain BaseResponse. Only the success callback
 * receives it, and doUpdateOrderStatusError takes no argument. run opens the mobile log, makes the
 * blocking call, picks a callback from the response code and logs the code with elapsed time. Null
 * responses and exceptions post unknownError and log 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.UpdateOrderErrorStatusIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.UpdateOrderStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class UpdateOrderErrorStatusInteractorImpl extends BaseInteractorImpl implements UpdateOrderErrorStatusIntegrator {

    UpdateOrderStatusRequest request;
    Callback callback;

    /**
     * Takes the callback before the request, although the fields are assigned in the reverse
     * order.
     */
    public UpdateOrderErrorStatusInteractorImpl(Executor executor, MainThread mainThread, final Callback callback, UpdateOrderStatusRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        className = UpdateOrderErrorStatusInteractorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Outside the try, so an exception here skips the callback entirely.
        initMobileLog("autoActive/updateErrCodeRequestOrder");
        try{
            // The lambdas below capture this local, so it must stay effectively final.
            BaseResponse baseResponse = RestClient.logOrderErrorStatus(request);

            if(baseResponse != null){
                // The order of checks is SUCCESS_CODE, then TOKEN_IS_INVALID. Every other code
                // reaches doUpdateOrderStatusError, which gets no response details.
                if (baseResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doUpdateOrderStatusSuccess(baseResponse));
                } else if(baseResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doUpdateOrderStatusError());
                }
                // Inside the try, so if logging throws, unknownError is posted as well.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,baseResponse.getResponseCode(),0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
            }
        } catch (Exception exc){
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime,0,1);
        }
    }
}
