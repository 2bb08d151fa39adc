/*
 * Calls RestClient.getContractTransId with a GetViewContractRequest and posts the result to a
 * GetContractIntegrator callback on the main thread. It shares the interface, request and response
 * types with GetContractViewInteractorImpl, so the same doGetContractSuccess and
 * doGetContractError receive results from either interactor. run() picks the callback from the
 * response code, and a null response or any exception posts unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetContractTransIdInteractorImpl extends BaseInteractorImpl implements GetContractIntegrator {

	/**
	 * Callback here is GetContractIntegrator's nested type, the same one
	 * GetContractViewInteractorImpl uses.
	 */
	private Callback callback;
	private GetViewContractRequest request;

	public GetContractTransIdInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GetViewContractRequest request) {
		super(threadExecutor, mainThread);
		this.callback = callback;
		this.request = request;
		className = GetContractViewInteractorImpl.class.getSimpleName();
	}

	@Override
	public void run() {
		try {
			// Placed inside the try, so a failure while starting the log entry is also reported as
			// unknownError.
			initMobileLog("autoActive/viewContract");
			GetViewContractResponse getViewContractResponse = RestClient.getContractTransId(request);
			if (getViewContractResponse != null) {
				// SUCCESS_CODE passes the response to doGetContractSuccess; TOKEN_IS_INVALID maps
				// to unAuthorized; any other code passes the response to doGetContractError.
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
				// A null response gets the same unknownError as a thrown exception.
				mainThread.post(() -> {
					callback.unknownError();
				});
			}
		} catch (Exception e) {
			mainThread.post(() -> {
				callback.unknownError();
			});
		}
	}
}
