/*
 * Fetches an order list through RestClient and reports the outcome to a Callback by posting to the
 * main thread. The constructor stores the request and the callback and sets the log tag. run then
 * opens the mobile log, makes one blocking call, picks one callback method from the response code
 * and writes one log entry. A null response and any thrown Exception both end in unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetOrderListIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.OrderListRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetOrderListInteractorImpl extends BaseInteractorImpl implements GetOrderListIntegrator {
    private GetOrderListIntegrator.Callback callback;
    private OrderListRequest request;

    /**
     * Takes the request before the callback, the reverse of most sibling interactors.
     */
    public GetOrderListInteractorImpl(Executor executor, MainThread mainThread, OrderListRequest request, final Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
        // Tag passed as the first argument of every writeMobileLog call in run.
        className = GetOrderListInteractorImpl.class.getSimpleName();
    }

    @Override
    public void run() {
        // Sits outside the try, so an exception thrown here never becomes unknownError.
        initMobileLog("autoActive/getRequestOrderType");
        try {
            final OrderListResponse response = RestClient.callGetListOrderSubs(request);
            if (response != null) {
                // Codes are tested in order: SUCCESS_CODE first, then TOKEN_IS_INVALID. Every
                // other code goes to doGetOrdersError, which receives no response object.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    mainThread.post(() -> callback.doGetOrdersSuccess(response));
                } else if(response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID){
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doGetOrdersError());
                }
                // Logs the response's own code with a trailing 0. The null and exception paths log
                // 0 and 1 instead. This call is inside the try, so if it throws, the catch posts
                // unknownError as well.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(),0);
            } else {
                // A null result from RestClient is handled like a thrown exception.
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
            }
        } catch (Exception exc) {
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0,1);
        }
    }
}
