/*
 * Submits the pre-data check for a subscription and reports the outcome to a view. validPreDataSub
 * shows progress and starts a ValidatePreDataSubIntegratorImpl with the stored
 * ValidFingerPreDataSubRequest, using this presenter as its callback. The integrator's
 * doValidFingerprint results are passed to the view's onValidPreDataSub methods, and its shared
 * failure handlers are passed to the view methods of the same name. Every handler hides progress
 * before forwarding, and a null view callback stops both the start and the forwarding.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ValidatePreDataSubIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidatePreDataSubIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidFingerPreDataSubRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidPreDataSubPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ValidPreDataSubPresenterImpl extends AbstractPresenter implements ValidPreDataSubPresenter, ValidatePreDataSubIntegrator.Callback {
    private ValidPreDataSubPresenter.Callback callback;
    private ValidFingerPreDataSubRequest request;

    /**
     * Takes the view callback before the request; both fields are set only here.
     */
    public ValidPreDataSubPresenterImpl(Executor executor, MainThread mainThread,ValidPreDataSubPresenter.Callback callback, ValidFingerPreDataSubRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void validPreDataSub() {
        // A null view callback means no progress is shown and no request is started.
        if(callback!=null){
            callback.showProgress();
            // The presenter passes itself as the integrator's callback, so the integrator's
            // results return to the handlers below.
            new ValidatePreDataSubIntegratorImpl(executor,mainThread,this,request).execute();
        }
    }

    /**
     * The integrator reports under doValidFingerprint names, and this handler relays them to the
     * view's onValidPreDataSub methods. A search for one name will not find the other.
     */
    @Override
    public void doValidFingerprintSuccess(ValidFingerPreDataSubResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onValidPreDataSubSuccess(validateFingerResponse);
        }
    }

    /**
     * The error reply still holds a ValidFingerPreDataSubResponse, forwarded as is.
     */
    @Override
    public void doValidFingerprintError(ValidFingerPreDataSubResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onValidPreDataSubError(validateFingerResponse);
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
