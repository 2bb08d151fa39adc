/*
 * Presenter that asks for a SIM-change preview and passes the outcome to its view Callback.
 * previewChangeSim shows progress, then runs a new ChangeSimPreviewIntegratorImpl built from the
 * stored request, with the executor and mainThread inherited from AbstractPresenter and this
 * presenter as the integrator's callback. The integrator reports back through one of six methods,
 * and each hides progress and then forwards to its counterpart on the Callback. With a null
 * callback nothing happens, not even the request.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ChangeSimPreviewIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ChangeSimPreviewIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimPreviewRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ChangeSimPreviewPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ChangeSimPreviewPresenterImpl extends AbstractPresenter implements ChangeSimPreviewPresenter,
        ChangeSimPreviewIntegrator.Callback {

    private Callback callback;
    private ChangeSimPreviewRequest request;

    /**
     * The request comes before the callback here, matching ChangeSimPresenterImpl; the same
     * request object is reused if previewChangeSim is called again.
     */
    public ChangeSimPreviewPresenterImpl(Executor executor, MainThread mainThread, ChangeSimPreviewRequest request, Callback callback) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }


    @Override
    public void previewChangeSim() {
        if (callback != null) {
            callback.showProgress();
            // Each call builds its own integrator, so two quick calls run two requests, and each
            // result calls hideProgress separately.
            ChangeSimPreviewIntegratorImpl interactor = new ChangeSimPreviewIntegratorImpl(executor, mainThread, request, this);
            interactor.execute();
        }
    }

    @Override
    public void doGetPreviewChangeSimSuccess(ChangeSimPreviewResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onPreviewChangeSimSuccess(response);
        }
    }

    @Override
    public void doGetPreviewChangeSimError(ChangeSimPreviewResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onPreviewChangeSimError(response);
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
