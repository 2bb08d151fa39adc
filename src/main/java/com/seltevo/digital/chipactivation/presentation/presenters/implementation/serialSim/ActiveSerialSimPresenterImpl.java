/*
 * Runs the ActiveWithSerialSim request for a view and passes the outcome back to it.
 * activeSerialSim shows progress, builds a fresh ActiveSerialSimIntegratorImpl with the stored
 * request and this presenter as its callback, and executes it. The integrator then reports through
 * one of the six result methods here. Each of those hides progress before forwarding the response,
 * message or error to the view, so the progress shown at the start is closed on every reported
 * outcome. When the callback is null, every method skips all view calls and no integrator is
 * created.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation.serialSim;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ActiveSerialSimIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ActiveSerialSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ActiveWithSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim.ActiveSerialSimPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ActiveSerialSimPresenterImpl extends AbstractPresenter implements ActiveSerialSimPresenter, ActiveSerialSimIntegrator.Callback {
    /**
     * View to notify. It may be null, and in that case each method here does nothing.
     */
    private Callback callback;
    /**
     * Set once at construction and handed unchanged to every integrator this presenter creates.
     */
    private ActiveWithSerialSimRequest request;
    public ActiveSerialSimPresenterImpl(Executor executor, MainThread mainThread, Callback callback,ActiveWithSerialSimRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void activeSerialSim() {
        if (callback != null) {
            callback.showProgress();
            // A new integrator is built on each call, so calling activeSerialSim twice runs the
            // stored request twice and calls showProgress twice.
            ActiveSerialSimIntegrator activeSerialSimIntegrator = new ActiveSerialSimIntegratorImpl(executor, mainThread, this,request);
            activeSerialSimIntegrator.execute();
        }
    }

    @Override
    public void doActiveSerialSimSuccess(ActiveWithSerialSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onActiveSerialSimSuccess(response);
        }
    }

    @Override
    public void doActiveSerialSimError(ActiveWithSerialSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onActiveSerialSimError(response);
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
