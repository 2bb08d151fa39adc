/*
 * Requests a one-time code and relays the outcome to a view callback. generateOTP shows progress
 * and executes a new GenerateOTPInteractorImpl with the stored request and this presenter as its
 * callback. The interactor then calls one of the outcome methods below. Each of them hides
 * progress and forwards to the matching view method. Both the success and the error path pass the
 * service response through. A null view callback makes every method a no-op.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GenerateOTPInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GenerateOTPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateMnpOTPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GenerateOtpPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

// implements GenerateOtpPresenter, GenerateOTPIntegrator.Callback
public class GenerateOtpPresenterImpl extends AbstractPresenter implements GenerateOtpPresenter, GenerateOTPIntegrator.Callback {
    /**
     * Package-private field, so classes in this package can reach it directly.
     */
    Callback callback;
    /**
     * The same request instance is reused by every generateOTP call.
     */
    GenerateMnpOTPRequest request;

    public GenerateOtpPresenterImpl(Executor executor, MainThread mainThread, Callback callback, GenerateMnpOTPRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void generateOTP() {
        if (this.callback != null) {
            this.callback.showProgress();
            // A new interactor runs per call, so requesting a code twice sends two separate
            // requests.
            new GenerateOTPInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doGenerateOTPSuccess(GenerateMnpOTPResponse response) {
        if (this.callback != null) {
            this.callback.hideProgress();
            // Progress is hidden before the view handles the response.
            this.callback.onGenerateOtpSuccess(response);
        }
    }

    @Override
    public void doGenerateOTPError(GenerateMnpOTPResponse response) {
        if (this.callback != null) {
            this.callback.hideProgress();
            // Unlike some other presenters here, the error path forwards the response object, so
            // the view can inspect what the service returned.
            this.callback.onGenerateOtpError(response);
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
