/*
 * Sends a GenerateContractSPRequest through RestClient and reports the result to a
 * GenerateContractSPIntegrator callback posted to the main thread. run() picks a success,
 * unauthorized or error callback from the response code, then records the call in the mobile log
 * with the elapsed time from the inherited startTime. No response and thrown exceptions both
 * collapse into unknownError, logged with code 0.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GenerateContractSPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateContractSPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GenerateContractSPInteractorImpl extends BaseInteractorImpl implements GenerateContractSPIntegrator {

	/**
	 * Callback is the nested type reached through the implemented GenerateContractSPIntegrator
	 * interface.
	 */
	private Callback callback;
	private GenerateContractSPRequest request;

	public GenerateContractSPInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GenerateContractSPRequest request) {
		super(threadExecutor, mainThread);
		// Lets writeMobileLog in run() name this class; its order relative to the field
		// assignments has no effect.
		className = GenerateContractSPInteractorImpl.class.getSimpleName();
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		initMobileLog("autoActive/generateContractSP");
		try {
			// Runs synchronously; if it throws, none of the branches below run and the catch block
			// reports unknownError.
			GenerateContractSPResponse response = RestClient.generateContractSPResponse(request);
			if (response != null) {
				// SUCCESS_CODE passes the full response to doGenerateContractSPSuccess;
				// TOKEN_IS_INVALID maps to unAuthorized; any other code calls
				// doGenerateContractSPError without the response.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGenerateContractSPSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGenerateContractSPError();
					});
				}
				// The backend code is logged with 0, while the two failure paths below log 0 and
				// 1.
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
