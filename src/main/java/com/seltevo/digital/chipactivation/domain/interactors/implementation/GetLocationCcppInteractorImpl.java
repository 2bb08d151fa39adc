/*
 * Loads the Ccpp location list through RestClient.getListCcppResponse and reports it to a
 * GetLocationIntegrator callback on the main thread. The same callback interface is used by the
 * district, precint and province interactors, each calling its own success and error pair plus the
 * shared unAuthorized and unknownError. Here a success code alone is not enough: the response must
 * also carry a non-null list.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetLocationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListCenterRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetLocationCcppInteractorImpl extends BaseInteractorImpl implements GetLocationIntegrator {

	private Callback callback;
	private GetListCenterRequest request;

	/**
	 * Neither className nor a log label is set, and run() writes no mobile log entry.
	 */
	public GetLocationCcppInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, GetListCenterRequest request) {
		super(threadExecutor, mainThread);
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			GetListCcppLocationResponse response = RestClient.getListCcppResponse(request);
			if (response != null) {
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					// Example: SUCCESS_CODE with getCcppList() returning null posts
					// doGetCcppError, the same callback a non-success, non-token code gets; an
					// empty but non-null list still counts as success.
					if (response.getCcppList() != null) {
						mainThread.post(() -> {
							callback.doGetCcppSuccess(response);
						});
					} else {
						mainThread.post(() -> {
							callback.doGetCcppError();
						});
					}
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGetCcppError();
					});
				}
			} else {
				// A null response is treated like an exception and reported as unknownError.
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
