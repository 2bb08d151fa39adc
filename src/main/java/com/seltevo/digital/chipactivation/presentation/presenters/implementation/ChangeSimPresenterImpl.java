/*
 * Presenter for the SIM-change request: doChangeSim shows the Callback's progress indicator and
 * runs a fresh ChangeSimIntegratorImpl on the executor inherited from AbstractPresenter,
 * registering itself to receive the result. Each of the six result methods hides progress and
 * forwards to the Callback method for the same outcome, passing the ChangeSimResponse or message
 * unchanged. A null callback turns every method, including doChangeSim, into a no-op.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ChangeSimIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ChangeSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ChangeSimPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ChangeSimPresenterImpl extends AbstractPresenter implements ChangeSimPresenter,
        ChangeSimIntegrator.Callback {

    private Callback callback;
    private ChangeSimRequest request;

    /**
     * Takes the request before the callback, the reverse of AppVersionUpdatePresenterImpl and
     * CreatePortPostpaidPresenterImpl; because the two types differ, the compiler rejects a call
     * site that swaps them.
     */
    public ChangeSimPresenterImpl(Executor executor, MainThread mainThread,ChangeSimRequest request, Callback callback) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }


    @Override
    public void doChangeSim() {
        if (callback != null) {
            callback.showProgress();
            ChangeSimIntegratorImpl interactor = new ChangeSimIntegratorImpl(executor, mainThread, request, this);
            interactor.execute();
        }
    }

    @Override
    public void doChangeSimResultSuccess(ChangeSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onChangeSimResultSuccess(response);
        }
    }

    @Override
    public void doChangeSimResultError(ChangeSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onChangeSimResultError(response);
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
