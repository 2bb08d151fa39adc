/*
 * Runs one prepaid activation request for a view. activePrepaidSub shows progress and starts a
 * PreActivationIntegratorImpl built from the stored request, passing this presenter as the
 * integrator's callback. Every result method hides progress and then relays the outcome,
 * unchanged, to the view callback. If the view callback is null, no request starts and any result
 * that arrives is dropped.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.PreActivationIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.PreActivationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.PreActivationPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class PreActivationPresenterImpl extends AbstractPresenter implements PreActivationPresenter, PreActivationIntegrator.Callback {

    private PreActivationRequest request;
    private PreActivationPresenter.Callback callback;

    /**
     * Request comes before callback here, the opposite order from PostActivationPresenterImpl. The
     * two fields are set once and never reassigned.
     */
    public PreActivationPresenterImpl(Executor executor, MainThread mainThread, PreActivationRequest request,  PreActivationPresenter.Callback callback) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void activePrepaidSub() {
        // A null callback skips both the progress call and the request, so no activation is sent
        // at all.
        if(callback!=null){
            callback.showProgress();
            // Passing this lets the integrator call back into the handlers below; a new integrator
            // is built per call from the same stored request.
            new PreActivationIntegratorImpl(executor,mainThread,this,request).execute();
        }
    }
    @Override
    public void doPreActivationSuccess(PreActivationResponse response) {
        if(callback!=null){
            callback.hideProgress();
            callback.onPreActiveSuccess(response);
        }
    }

    /**
     * The error path still carries a PreActivationResponse, which is passed through so the view
     * can read what the service returned.
     */
    @Override
    public void doPreActivationError(PreActivationResponse response) {
        if(callback!=null){
            callback.hideProgress();
            callback.onPreActiveError(response);
        }
    }

    @Override
    public void unAuthorized() {
        if(callback!=null){
            callback.hideProgress();
            callback.unAuthorized();
        }
    }

    @Override
    public void connectError() {
        if(callback!=null){
            callback.hideProgress();
            callback.connectError();
        }
    }

    @Override
    public void onGeneralError(String message) {
        if(callback!=null){
            callback.hideProgress();
            callback.onGeneralError(message);
        }
    }

    @Override
    public void unknownError() {
        if(callback!=null){
            callback.hideProgress();
            callback.unknownError();
        }
    }
}
