/*
 * Loads the province list through RestClient.getListProvinceResponse and reports it to a
 * GetLocationIntegrator callback posted to the main thread. It takes only a BaseRequest, while the
 * district and precint interactors take their own request types, and it shares their
 * GetListLocationResponse and callback interface. run() branches on the response code and writes
 * no mobile log entry.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetLocationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class GetLocationProvinceInteractorImpl extends BaseInteractorImpl implements GetLocationIntegrator {

	private Callback callback;
	/**
	 * A plain BaseRequest is enough here; the district and precint calls take their own request
	 * types.
	 */
	private BaseRequest request;

	public GetLocationProvinceInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, BaseRequest request) {
		super(threadExecutor, mainThread);
		this.callback = callback;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			// Blocking call; if it throws, control goes straight to the catch block.
			GetListLocationResponse response = RestClient.getListProvinceResponse(request);
			if (response != null) {
				// SUCCESS_CODE passes the response to doGetProvinceSuccess; TOKEN_IS_INVALID maps
				// to unAuthorized; every other code calls doGetProvinceError with no argument.
				if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
					mainThread.post(() -> {
						callback.doGetProvinceSuccess(response);
					});
				} else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
					mainThread.post(() -> {
						callback.unAuthorized();
					});
				} else {
					mainThread.post(() -> {
						callback.doGetProvinceError();
					});
				}
			} else {
				// A null response is reported the same way as an exception, through unknownError.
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
