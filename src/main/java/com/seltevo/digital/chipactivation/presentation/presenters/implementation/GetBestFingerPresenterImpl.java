/*
 * Requests the best-finger result and forwards the outcome to a view callback. getBestFinger shows
 * progress and executes a new GetBestFingerInteractorImpl with the stored request and this
 * presenter as its callback. The outcome methods below are what the interactor calls back. Each of
 * them hides progress before handing the result, error or failure kind to the view. All methods do
 * nothing when the view callback is null.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetBestFingerInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetBestFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetBestFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetBestFingerPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

// implements GetBestFingerPresenter, GetBestFingerIntegrator.Callback
public class GetBestFingerPresenterImpl extends AbstractPresenter implements GetBestFingerPresenter, GetBestFingerIntegrator.Callback {
    /**
     * Package-private field; when null, no request is sent.
     */
    Callback callback;
    /**
     * Reused unchanged across getBestFinger calls.
     */
    GetBestFingerRequest request;

    public GetBestFingerPresenterImpl(Executor executor, MainThread mainThread, Callback callback, GetBestFingerRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getBestFinger() {
        if (this.callback != null) {
            this.callback.showProgress();
            // A fresh interactor per call means overlapping calls each run and each clear progress
            // when done.
            new GetBestFingerInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doGetBestFingerSuccess(GetBestFingerResponse response) {
        if (this.callback != null) {
            // Progress is cleared before the view handler runs.
            this.callback.hideProgress();
            this.callback.onGetBestFingerSuccess(response);
        }
    }

    @Override
    public void doGetBestFingerError(GetBestFingerResponse response) {
        if (this.callback != null) {
            // The response is forwarded on error as well, so the view can read what the service
            // returned.
            this.callback.hideProgress();
            this.callback.onGetBestFingerError(response);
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
