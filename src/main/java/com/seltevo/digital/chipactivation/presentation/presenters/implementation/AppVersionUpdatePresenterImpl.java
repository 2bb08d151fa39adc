/*
 * Presenter that starts the app-version-update interactor and relays its outcome to the view
 * Callback. checkVersionUpdate shows progress and executes the interactor with the executor and
 * mainThread inherited from AbstractPresenter, passing itself as the interactor's callback; each
 * result method then hides progress before forwarding to the matching Callback method. Every
 * method does nothing when callback is null, so no request is sent without a listener.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.AppVersionUpdateInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.AppVersionUpdateIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.AppUpdateRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.AppVersionPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class AppVersionUpdatePresenterImpl extends AbstractPresenter implements AppVersionPresenter,
        AppVersionUpdateIntegrator.Callback {

    private Callback callback;
    private AppUpdateRequest request;

    /**
     * Takes callback before request, the reverse of ChangeSimPresenterImpl; the stored
     * AppUpdateRequest is reused on every checkVersionUpdate call.
     */
    public AppVersionUpdatePresenterImpl(Executor executor, MainThread mainThread, Callback callback, AppUpdateRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void checkVersionUpdate() {
        if (callback != null) {
            callback.showProgress();
            // A new interactor is built per call, and it takes this presenter before the request,
            // the reverse of the interactors built by the other presenters here.
            AppVersionUpdateInteractorImpl interactor = new AppVersionUpdateInteractorImpl(executor, mainThread, this, request);
            interactor.execute();
        }
    }

    @Override
    public void doGetUpdateAppVersionSuccess(AppUpdateResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onGetVersionSuccess(response);
        }
    }

    @Override
    public void doGetUpdateAppVersionError(AppUpdateResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onGetVersionError(response);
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
