/*
 * Loads customer information and relays the result to a view callback. getCustomerInfo shows
 * progress and executes a new CustomerInfoInteractorImpl with the stored request and this
 * presenter as its callback. Whichever outcome the interactor reports, the matching method hides
 * progress and forwards it to the view. All methods skip their work when the view callback is
 * null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.CustomerInfoInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CustomerInfoIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CustomerInfoPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

//implements CustomerInfoPresenter, CustomerInfoIntegrator.Callback
public class CustomerInfoPresenterImpl extends AbstractPresenter implements CustomerInfoPresenter, CustomerInfoIntegrator.Callback {
    /**
     * When null, getCustomerInfo sends nothing and any result is ignored.
     */
    private Callback callback;
    /**
     * Reused unchanged for each getCustomerInfo call.
     */
    private BaseRequest request;

    public CustomerInfoPresenterImpl(Executor executor,
                                     MainThread mainThread,
                                     Callback callback, BaseRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getCustomerInfo() {
        if (this.callback != null) {
            this.callback.showProgress();
            // This interactor takes the presenter before the request, the reverse of the argument
            // order the port presenter uses.
            new CustomerInfoInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doLoadCustomerInfoSuccess(CustomerInfoResponse response) {
        if (this.callback != null) {
            // Hiding progress first lets the view's success handler assume the indicator is
            // already gone.
            this.callback.hideProgress();
            this.callback.onGetCustomerInfoSuccess(response);
        }
    }

    @Override
    public void doLoadCustomerInfoError() {
        // The error path carries no response, so the view learns only that loading failed and gets
        // no detail from the service.
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.onGetCustomerInfoError();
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
