/*
 * Requests contract generation and hands the outcome to a view callback. generateContractSP
 * executes a new GenerateContractSPInteractorImpl with the stored request and this presenter as
 * its callback, without a showProgress call. Each outcome method still calls hideProgress before
 * forwarding to the view, so anything the view showed beforehand is cleared on completion. Nothing
 * runs when the view callback is null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GenerateContractSPInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GenerateContractSPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateContractSPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GenerateContractSPPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class GenerateContractSPPresenterImpl extends AbstractPresenter implements GenerateContractSPPresenter, GenerateContractSPIntegrator.Callback {
    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the callback and request.
     */
    Callback callback;
    /**
     * Sent as-is on each generateContractSP call.
     */
    GenerateContractSPRequest request;

    public GenerateContractSPPresenterImpl(Executor executor, MainThread mainThread, Callback callback, GenerateContractSPRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void generateContractSP() {
        // no progress indicator is shown for this request
        if (this.callback != null) {
            // The null check only gates whether the interactor runs, since no view method is
            // called before the request starts.
            new GenerateContractSPInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doGenerateContractSPSuccess(GenerateContractSPResponse response) {
        if (this.callback != null) {
            // hideProgress is still called here although generateContractSP never calls
            // showProgress.
            this.callback.hideProgress();
            this.callback.onGenerateContractSPSuccess(response);
        }
    }

    @Override
    public void doGenerateContractSPError() {
        if (this.callback != null) {
            // The error path forwards no response, so the view gets no failure details.
            this.callback.hideProgress();
            this.callback.onGenerateContractSPError();
        }
    }

    @Override
    public void unAuthorized() {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.unAuthorized();
        }
    }

    @Override
    public void connectError() {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.connectError();
        }
    }

    @Override
    public void onGeneralError(String message) {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.onGeneralError(message);
        }
    }

    @Override
    public void unknownError() {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.unknownError();
        }
    }
}
