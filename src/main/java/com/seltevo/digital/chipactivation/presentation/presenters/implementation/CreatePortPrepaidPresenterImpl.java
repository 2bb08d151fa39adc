/*
 * Runs the prepaid port request and passes its outcome to a view callback. createPortPrepaid shows
 * progress and executes a new CreatePortPrepaidInteractorImpl with the stored request, handing
 * this presenter in as the interactor's callback. The interactor then calls back one of the
 * success, error, unauthorized, connection, general or unknown methods. Each of these hides
 * progress and forwards to the view method of the same kind. Every method does nothing when the
 * view callback is null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.CreatePortPrepaidInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CreatePortPrepaidIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.CreatePortPrepaidPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

// implements CreatePortPrepaidPresenter, CreatePortPrepaidIntegrator.Callback
public class CreatePortPrepaidPresenterImpl extends AbstractPresenter implements CreatePortPrepaidPresenter, CreatePortPrepaidIntegrator.Callback {
    /**
     * View callback set once in the constructor; if it is null, no request is ever started and any
     * late result is dropped.
     */
    private Callback callback;
    /**
     * The same request object is sent on every createPortPrepaid call, so calling it twice resends
     * the same data.
     */
    private PortingMnpRequest request;

    public CreatePortPrepaidPresenterImpl(Executor executor,
                                          MainThread mainThread,
                                          Callback callback,
                                          PortingMnpRequest request) {
        // The base class keeps executor and mainThread, which the methods below read as inherited
        // fields when they build the interactor.
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void createPortPrepaid() {
        if (this.callback != null) {
            this.callback.showProgress();
            // A new interactor is built on each call, so overlapping calls run separate requests,
            // and each one ends with its own hideProgress.
            new CreatePortPrepaidInteractorImpl(executor, mainThread,
                    request, this).execute();
        }
    }


    @Override
    public void doCreatePortPrepaidSuccess(PortingMnpResponse response) {
        if (this.callback != null) {
            // Progress is hidden before the result is forwarded, so the view's handler runs with
            // the indicator already cleared; the other outcomes keep the same order.
            this.callback.hideProgress();
            this.callback.onCreatePortPrepaidSuccess(response);
        }
    }

    @Override
    public void doCreatePortPrepaidError(PortingMnpResponse response) {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.onCreatePortPrepaidError(response);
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
