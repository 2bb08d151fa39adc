/*
 * Fetches customer info through RestClient and reports the outcome to a callback, posting every
 * callback to the main thread. The constructor stores the callback and request and sets the
 * inherited className. run() makes the blocking call, picks one callback by response code and then
 * writes a mobile log entry with the time elapsed since the inherited startTime. A null response
 * and any thrown exception both end in unknownError and a log entry with code 0.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CustomerInfoIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class CustomerInfoInteractorImpl extends BaseInteractorImpl implements CustomerInfoIntegrator {

	/**
	 * Receives every outcome of run(); each call to it is wrapped in mainThread.post rather than
	 * made on the thread running run().
	 */
	CustomerInfoIntegrator.Callback callback;
	BaseRequest request;

	public CustomerInfoInteractorImpl(Executor threadExecutor, MainThread mainThread, CustomerInfoIntegrator.Callback callback,
									  BaseRequest request) {
		super(threadExecutor, mainThread);
		this.request = request;
		this.callback = callback;
		// className is inherited and is the first argument of each writeMobileLog call in run().
		className = CustomerInfoInteractorImpl.class.getSimpleName();
	}

	@Override
	public void run() {
		initMobileLog("autoActive/getInfoOfCustomer");
		try {
			// Blocking call; an exception thrown here skips every branch below and is handled by
			// the catch block.
			CustomerInfoResponse response = RestClient.callGetCustomerInfo(request);
			if (response != null) {
				// Codes are compared in order: SUCCESS_CODE passes the response on,
				// TOKEN_IS_INVALID maps to unAuthorized, and any other code gets
				// doLoadCustomerInfoError with no argument.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doLoadCustomerInfoSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doLoadCustomerInfoError();
					});
				}
				// Logs the backend's own code with 0 as the last argument, while the null and
				// exception paths log code 0 with 1.
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
			} else {
				mainThread.post(() -> {
					callback.unknownError();
				});
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
			}
		} catch (Exception e) {
			mainThread.post(() -> {
				callback.unknownError();
			});
			mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
		}
	}
}
