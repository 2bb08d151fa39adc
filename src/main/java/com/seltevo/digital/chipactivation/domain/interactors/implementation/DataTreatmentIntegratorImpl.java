/*
 * Requests data-treatment information through RestClient and routes the result to a
 * DataTreatmentIntegrator callback on the main thread. run() makes the blocking call, chooses a
 * callback by response code, and then writes a log entry carrying className, the inherited
 * methodName and the elapsed time. A missing response and any exception are both turned into
 * unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.DataTreatmentIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetDataTreatmentRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class DataTreatmentIntegratorImpl extends BaseInteractorImpl implements DataTreatmentIntegrator {

	/**
	 * Every call to this callback goes through mainThread.post, so its methods run on the main
	 * thread.
	 */
	private DataTreatmentIntegrator.Callback callback;
	private GetDataTreatmentRequest request;

	public DataTreatmentIntegratorImpl(Executor threadExecutor, MainThread mainThread, DataTreatmentIntegrator.Callback callback, GetDataTreatmentRequest request) {
		super(threadExecutor, mainThread);
		this.request = request;
		this.callback = callback;
		className = DataTreatmentIntegratorImpl.class.getSimpleName();
	}

	@Override
	public void run() {
		// Called before the request; the entries written below measure elapsed time from the
		// inherited startTime.
		initMobileLog("autoActive/getDataTreatment");
		try {
			GetDataTreatmentResponse response = RestClient.callGetDataTreatment(request);
			if (response != null) {
				// Only an exact SUCCESS_CODE match hands the response to the callback;
				// TOKEN_IS_INVALID maps to unAuthorized and every other code to
				// doLoadDataTreatmentError, which gets no response, so the failing code shows up
				// only in the log entry.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doLoadDataTreatmentSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doLoadDataTreatmentError();
					});
				}
				// Example: a response carrying TOKEN_IS_INVALID posts unAuthorized, then logs that
				// code with 0 as the last argument.
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
			} else {
				mainThread.post(() -> {
					callback.unknownError();
				});
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
			}
		} catch (Exception e) {
			// Exceptions from RestClient or from reading the response end here as unknownError,
			// logged with code 0 and 1.
			mainThread.post(() -> {
				callback.unknownError();
			});
			mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
		}
	}
}
