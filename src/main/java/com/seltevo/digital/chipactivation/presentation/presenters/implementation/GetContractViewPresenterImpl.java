/*
 * Fetches contract data through two requests that share one view callback and one request object.
 * getContractPDF runs GetContractViewInteractorImpl, and getContractTransId runs
 * GetContractTransIdInteractorImpl, both with the stored request. Both show progress first and
 * pass this presenter as the interactor callback. Results from either one arrive through the same
 * outcome methods, so the view cannot tell from the callback alone which request produced them.
 * The methods that act first check that the view callback is not null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetContractTransIdInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetContractViewInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetContractViewPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

// implements GetContractViewPresenter, GetContractIntegrator.Callback
public class GetContractViewPresenterImpl extends AbstractPresenter
        implements GetContractViewPresenter, GetContractIntegrator.Callback {

    /**
     * The view callback shared by both requests; when null, neither request starts.
     */
    private Callback callback;
    /**
     * The same request object is passed to both interactors.
     */
    private GetViewContractRequest request;

    public GetContractViewPresenterImpl(Executor executor, MainThread mainThread,
                                        Callback callback, GetViewContractRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getContractPDF() {
        if (this.callback != null) {
            this.callback.showProgress();
            // The request is read through this here, which is the same field read as request
            // elsewhere.
            new GetContractViewInteractorImpl(executor,
                    mainThread, this, this.request).execute();
        }
    }

    @Override
    public void getContractTransId() {
        if (this.callback != null) {
            this.callback.showProgress();
            // The progress indicator is shared with getContractPDF, so running both at once lets
            // the first completion hide it while the other request is still pending.
            new GetContractTransIdInteractorImpl(executor,
                    mainThread, this, this.request).execute();
        }
    }

    @Override
    public void doGetContractSuccess(GetViewContractResponse response) {
        if (this.callback != null) {
            this.callback.hideProgress();
            // The response goes to onGetContractPDFSuccess whichever of the two interactors
            // produced it.
            this.callback.onGetContractPDFSuccess(response);
        }
    }

    @Override
    public void doGetContractError(GetViewContractResponse response) {
        if (this.callback != null) {
            this.callback.hideProgress();
            // Errors from either request are also reported here as a contract error.
            this.callback.onGetContractPDFError(response);
        }
    }

    @Override
    public void unknownError() {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.unknownError();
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

    }

    @Override
    public void onGeneralError(String message) {

    }
}
