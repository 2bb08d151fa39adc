/*
 * Creates an MNP consultant record through an interactor and reports the outcome to a view.
 * createConsultantMNP shows progress, then builds and executes MNPCreateConsultantIntegratorImpl
 * with this presenter as callback and the request given to the constructor. The success and error
 * results both carry an MNPCreateConsultantResponse, forwarded unchanged. Every reply first hides
 * progress, and a null view callback makes all methods no-ops.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.MNPCreateConsultantIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.MNPCreateConsultantIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPCreateConsultantRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.MNPCreateConsultantPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class MNPCreateConsultantPresenterImpl extends AbstractPresenter implements MNPCreateConsultantPresenter,MNPCreateConsultantIntegrator.Callback {

    /**
     * Set once in the constructor and sent with every createConsultantMNP call.
     */
    private MNPCreateConsultantRequest request;
    /**
     * View target for progress and results; may be null.
     */
    private MNPCreateConsultantPresenter.Callback callback;
    public MNPCreateConsultantPresenterImpl(Executor executor, MainThread mainThread, MNPCreateConsultantPresenter.Callback callback, MNPCreateConsultantRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }
    @Override
    public void createConsultantMNP() {
        if (this.callback != null){
            this.callback.showProgress();
            // Callback is passed before the request, and each call starts a separate creation
            // request.
            MNPCreateConsultantIntegrator integrator = new MNPCreateConsultantIntegratorImpl(executor,mainThread, this, request);
            integrator.execute();
        }
    }
    @Override
    public void doCreateConsultantSuccess(MNPCreateConsultantResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onCreateConsultantMNPSuccess(response);
        }
    }

    @Override
    public void doCreateConsultantError(MNPCreateConsultantResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onCreateConsultantMNPError(response);
        }
    }
    /**
     * The four shared error kinds below forward without a payload, except onGeneralError, which
     * passes its message through.
     */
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
