/*
 * Fetches the blocked list via RestClient.getListBlockedByOsiptel and reports the result to a
 * GetListBlockByOpsitelIntegrator callback posted to the main thread. run() maps the response code
 * to success, unauthorized or error, passing the response to both success and error. A null
 * response and any exception both end as unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetListBlockByOpsitelIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetListBlockByOpsitelIntegratorImpl extends BaseInteractorImpl implements GetListBlockByOpsitelIntegrator {

	Callback callback;
	BaseRequest request;

	/**
	 * Unlike the sibling interactors, this constructor takes request before callback, so callers
	 * must pass them in that order.
	 */
	public GetListBlockByOpsitelIntegratorImpl(Executor threadExecutor, MainThread mainThread, BaseRequest request, Callback callback) {
		super(threadExecutor, mainThread);
		this.callback = callback;
		this.request = request;
		className = GetListBlockByOpsitelIntegratorImpl.class.getSimpleName();
	}

	@Override
	public void run() {
		try {
			// Inside the try, so a failure here also ends as unknownError.
			initMobileLog("autoActive/getListBlockedByOsiptel");
			// Returns the generic BaseResponse, so the success callback receives the base type
			// rather than a list-specific response.
			BaseResponse response = RestClient.getListBlockedByOsiptel(request);
			if (response != null) {
				// Code checks run in order: SUCCESS_CODE, then TOKEN_IS_INVALID, then everything
				// else as an error carrying the response.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGetListBlockSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGetListBlockError(response);
					});
				}
			} else {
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
