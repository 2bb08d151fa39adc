/*
 * Presenter that creates a postpaid port request through CreatePortPostpaidInteractorImpl and
 * reports the result to its view Callback. createPortPostpaid shows progress and executes a new
 * interactor with the inherited executor and mainThread, the stored PortingMnpRequest and this
 * presenter as the interactor's callback. Success and error both carry a PortingMnpResponse, and
 * every outcome method hides progress before calling the matching Callback method. All methods
 * skip their work when callback is null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.CreatePortPostpaidInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CreatePortPostpaidIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CreatePortPostpaidPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class CreatePortPostpaidPresenterImpl extends AbstractPresenter implements CreatePortPostpaidPresenter,
        CreatePortPostpaidIntegrator.Callback {

    private Callback callback;
    private PortingMnpRequest request;

    /**
     * Takes callback before request, like AppVersionUpdatePresenterImpl, yet the interactor below
     * takes request before this presenter, so keep the two orders apart when editing.
     */
    public CreatePortPostpaidPresenterImpl(Executor executor, MainThread mainThread, Callback callback, PortingMnpRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void createPortPostpaid() {
        if (callback != null) {
            callback.showProgress();
            CreatePortPostpaidInteractorImpl interactor = new CreatePortPostpaidInteractorImpl(executor, mainThread, request, this);
            interactor.execute();
        }
    }

    @Override
    public void doCreatePortPostpaidSuccess(PortingMnpResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onCreatePortPostpaidSuccess(response);
        }
    }

    @Override
    public void doCreatePortPostpaidError(PortingMnpResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onCreatePortPostpaidError(response);
        }
    }
    @Override
    public void unAuthorized() {
        if (callback != null) {
            callback.hideProgress();
            callback.unAuthorized();
        }
    }
    @Override
    public void connectError() {
        if (callback != null) {
            callback.hideProgress();
            callback.connectError();
        }
    }
    @Override
    public void onGeneralError(String message) {
        if (callback != null) {
            callback.hideProgress();
            callback.onGeneralError(message);
        }
    }
    @Override
    public void unknownError() {
        if (callback != null) {
            callback.hideProgress();
            callback.unknownError();
        }
    }
}
