/*
 * Verifies a one-time password for a view. verifyOTP starts a VerifyOTPInteractorImpl with the
 * stored VerifyOtpRequest and passes this presenter as its callback. The outcome is then relayed
 * through the doVerifyOTP handlers to the view's onVerifyOtp methods, and the shared failure
 * handlers forward to the view methods of the same name. Every handler hides progress before
 * forwarding, and a null view callback makes each method do nothing.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.VerifyOTPInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.VerifyOTPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.VerifyOtpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.VerifyOtpResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.VerifyOtpPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class VerifyOtpPresenterImpl extends AbstractPresenter implements VerifyOtpPresenter, VerifyOTPIntegrator.Callback {

    /**
     * Both fields have package access, not private, so other classes in this package can read or
     * replace them.
     */
    VerifyOtpPresenter.Callback callback;
    VerifyOtpRequest request;

    /**
     * The callback comes before the request, and both are stored once.
     */
    public VerifyOtpPresenterImpl(Executor executor, MainThread mainThread, VerifyOtpPresenter.Callback callback, VerifyOtpRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void verifyOTP() {
        // With no view callback the interactor is never created, so no verification runs.
        if(callback!=null) {
            new VerifyOTPInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    /**
     * Progress is hidden before the view receives the VerifyOtpResponse.
     */
    @Override
    public void doVerifyOTPSuccess(VerifyOtpResponse response) {
        if(callback!=null){
            callback.hideProgress();
            callback.onVerifyOtpSuccess(response);
        }
    }

    /**
     * A failed verification still delivers a VerifyOtpResponse, passed through unchanged to
     * onVerifyOtpError.
     */
    @Override
    public void doVerifyOTPError(VerifyOtpResponse response) {
        if(callback!=null){
            callback.hideProgress();
            callback.onVerifyOtpError(response);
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

    /**
     * The message goes to the view exactly as received.
     */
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
