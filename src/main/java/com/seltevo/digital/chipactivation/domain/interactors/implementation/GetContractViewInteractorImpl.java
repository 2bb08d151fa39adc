/*
 * Fetches a contract through RestClient.getContractPDF and reports it to a GetContractIntegrator
 * callback on the main thread. The interface and response type match
 * GetContractTransIdInteractorImpl, so one receiver can handle both interactors through
 * doGetContractSuccess and doGetContractError. run() branches on the response code, and a missing
 * response or a thrown exception posts unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetContractViewInteractorImpl extends BaseInteractorImpl implements GetContractIntegrator {

	private Callback callback;
	private GetViewContractRequest request;

	public GetContractViewInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GetViewContractRequest request) {
		super(threadExecutor, mainThread);
		this.callback = callback;
		this.request = request;
		// className is an inherited field, set here so this instance carries its own class label.
		className = GetContractViewInteractorImpl.class.getSimpleName();
	}

	@Override
	public void run() {
		try {
			// Inside the try, so an exception from starting the log entry ends as unknownError
			// like any request failure.
			initMobileLog("autoActive/viewContract1");
			// Blocking call that returns the same response type as getContractTransId.
			GetViewContractResponse getViewContractResponse = RestClient.getContractPDF(request);
			if (getViewContractResponse != null) {
				// Example: a response whose code equals SUCCESS_CODE posts doGetContractSuccess
				// with it; TOKEN_IS_INVALID posts unAuthorized; anything else posts
				// doGetContractError with the response.
				if (getViewContractResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGetContractSuccess(getViewContractResponse);
					});
				} else if (getViewContractResponse.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGetContractError(getViewContractResponse);
					});
				}
			} else {
				mainThread.post(() -> {
					callback.unknownError();
				});
			}
		} catch (Exception e) {
			// Every exception, whatever its cause, is reported the same way, as unknownError.
			mainThread.post(() -> {
				callback.unknownError();
			});
		}
	}
}
