/*
 * Requests the best-finger result through RestClient.callGetBestFinger and reports it to a
 * GetBestFingerIntegrator callback posted to the main thread. run() branches on the response code
 * and, whenever a response arrives, logs that code with the elapsed time from the inherited
 * startTime. A missing response or a thrown exception both produce unknownError and a log entry
 * with code 0 and 1.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetBestFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetBestFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetBestFingerInteractorImpl extends BaseInteractorImpl implements GetBestFingerIntegrator {

	/**
	 * Every result reaches this callback through mainThread.post.
	 */
	private Callback callback;
	private GetBestFingerRequest request;

	public GetBestFingerInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GetBestFingerRequest request) {
		super(threadExecutor, mainThread);
		className = GetBestFingerInteractorImpl.class.getSimpleName();
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		// Starts the log entry for this endpoint label before the request is made.
		initMobileLog("autoActive/getBestFinger");
		try {
			// Runs on the calling thread and blocks until the service answers or throws.
			GetBestFingerResponse response = RestClient.callGetBestFinger(request);
			if (response != null) {
				// SUCCESS_CODE passes the response to doGetBestFingerSuccess; TOKEN_IS_INVALID
				// maps to unAuthorized; other codes go to doGetBestFingerError, which also
				// receives the response.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGetBestFingerSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGetBestFingerError(response);
					});
				}
				// Logged only when a response object exists, using its code and 0 as the last
				// argument.
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
			} else {
				mainThread.post(() -> {
					callback.unknownError();
				});
				mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
			}
		} catch (Exception e) {
			// Any exception from the call or from reading the response is reported as
			// unknownError.
			mainThread.post(() -> {
				callback.unknownError();
			});
			mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
		}
	}
}
