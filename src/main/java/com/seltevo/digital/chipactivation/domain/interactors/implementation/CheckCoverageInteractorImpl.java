/*
 * Checks network coverage for a request on a worker thread and reports the result to the callback
 * on the main thread. The checks run in order: success code gives coverageSuccess, -1 gives
 * noCoverage, the invalid-token code gives unAuthorized and any other code gives
 * doCheckCoverageCcppError. A null response or an exception gives unknownError. This interactor
 * sets no method name and writes no timing entry, so results leave only through the callback.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetLocationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.CheckCoverageRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CheckCoverageCcppResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class CheckCoverageInteractorImpl extends BaseInteractorImpl implements GetLocationIntegrator {
    private Callback callback;

    private CheckCoverageRequest request;

    public CheckCoverageInteractorImpl(Executor executor, MainThread mainThread, Callback callback,
                                       CheckCoverageRequest request) {
        // className is never set here, so it keeps the empty default from the base class.
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {

        try {
            // Blocking call to the coverage endpoint.
            final CheckCoverageCcppResponse response = RestClient.checkCoverageCcppResponse(request);
            if (response != null) {
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE) {
                    // These callbacks take no arguments, so none of the response details reach the
                    // presenter.
                    mainThread.post(() -> callback.coverageSuccess());
                } else
                    if (response.getResponseCode() == -1) {
                        mainThread.post(() -> callback.noCoverage());
                    } else
                    if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                        mainThread.post(() -> callback.unAuthorized());
                    } else {
                        // Any code other than success, -1 or invalid-token reaches this branch.
                        mainThread.post(() -> callback.doCheckCoverageCcppError());
                    }
            } else {
                mainThread.post(() -> callback.unknownError());
            }
        } catch (Exception e) {
            // Exceptions and null responses end in the same callback.
            mainThread.post(() -> callback.unknownError());
        }
    }
}
