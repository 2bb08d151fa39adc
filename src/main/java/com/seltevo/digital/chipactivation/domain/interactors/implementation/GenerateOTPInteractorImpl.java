/*
 * Asks the backend through RestClient.generateMnpOTP to generate an OTP and reports the outcome to
 * a GenerateOTPIntegrator callback on the main thread. run() maps the response code to success,
 * unauthorized or error, and each of these also writes a mobile log entry with the code and
 * elapsed time. A null response or exception posts unknownError and logs code 0.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GenerateOTPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateMnpOTPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GenerateOTPInteractorImpl extends BaseInteractorImpl implements GenerateOTPIntegrator {

	private Callback callback;
	private GenerateMnpOTPRequest request;

	public GenerateOTPInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GenerateMnpOTPRequest request) {
		super(threadExecutor, mainThread);
		// Used as the class label in every writeMobileLog call below.
		className = GenerateOTPInteractorImpl.class.getSimpleName();
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		initMobileLog("autoActive/generateMnpOTP");
		try {
			// Blocking call; any exception goes to the catch block instead of the code branches.
			GenerateMnpOTPResponse response = RestClient.generateMnpOTP(request);
			if (response != null) {
				// The response is compared against SUCCESS_CODE first and TOKEN_IS_INVALID second;
				// any other value falls to the error branch.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGenerateOTPSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						// Here the error callback receives the response itself, so the receiver
						// can inspect the failing response instead of getting a bare signal.
						callback.doGenerateOTPError(response);
					});
				}
				// Example: a response with TOKEN_IS_INVALID posts unAuthorized and logs that code
				// with 0; a null response instead logs 0 and 1.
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
