/*
 * Queries the status of an MNP consultant request and relays the answer to a view.
 * getStatusConsultantMNP shows progress, then builds and executes
 * MNPGetStatusConsultantIntegratorImpl with the inherited executor and main thread, this presenter
 * as callback and the stored request. The interactor calls back into the methods below, each of
 * which hides progress before passing exactly one result or error to the view. Success and error
 * both carry an MNPGetConsultantStatusResponse. A null view callback means nothing runs.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.MNPGetStatusConsultantIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.MNPGetStatusConsultantIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPGetConsultantStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.MNPGetStatusConsultantPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class MNPGetStatusConsultantPresenterImpl extends AbstractPresenter implements MNPGetStatusConsultantPresenter, MNPGetStatusConsultantIntegrator.Callback {
    /**
     * Fixed at construction; repeated status checks reuse this same request object.
     */
    private MNPGetConsultantStatusRequest request;
    /**
     * May be null; every method tests it before doing anything.
     */
    private MNPGetStatusConsultantPresenter.Callback callback;
    public MNPGetStatusConsultantPresenterImpl(Executor executor, MainThread mainThread, MNPGetStatusConsultantPresenter.Callback callback, MNPGetConsultantStatusRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void getStatusConsultantMNP() {
        if (this.callback != null){
            this.callback.showProgress();
            // A new interactor per call, so polling by calling repeatedly starts one lookup, and
            // one showProgress, each time.
            MNPGetStatusConsultantIntegrator integrator = new MNPGetStatusConsultantIntegratorImpl(executor,mainThread, this, request);
            integrator.execute();
        }
    }

    @Override
    public void doGetStatusConsultantSuccess(MNPGetConsultantStatusResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetStatusConsultantMNPSuccess(response);
        }
    }

    @Override
    public void doGetStatusConsultantError(MNPGetConsultantStatusResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetStatusConsultantMNPError(response);
        }
    }

    @Override
    public void unAuthorized() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.unAuthorized();
        }
    }

    @Override
    public void connectError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.connectError();
        }
    }

    @Override
    public void onGeneralError(String message) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGeneralError(message);
        }
    }

    @Override
    public void unknownError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.unknownError();
        }
    }
}
