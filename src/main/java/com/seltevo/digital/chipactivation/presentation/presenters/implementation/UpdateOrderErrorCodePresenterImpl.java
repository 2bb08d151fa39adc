/*
 * Sends an order error-status update and reports the result to a view. updateOrderErrorCodeStatus
 * shows progress and runs an UpdateOrderErrorStatusInteractorImpl with the stored
 * UpdateOrderStatusRequest, with this presenter as its callback. Success delivers a BaseResponse
 * to onUpdateErrorCodeSuccess. The failure handler carries no payload, so the view only learns
 * that the update failed. Every handler hides progress before forwarding, and a null view callback
 * makes each method do nothing.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.UpdateOrderErrorStatusInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.UpdateOrderErrorStatusIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.UpdateOrderStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.UpdateOrderErrorCodePresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class UpdateOrderErrorCodePresenterImpl extends AbstractPresenter implements UpdateOrderErrorCodePresenter, UpdateOrderErrorStatusIntegrator.Callback {
    private UpdateOrderErrorCodePresenter.Callback callback;
    /**
     * Built once by the caller and reused on each updateOrderErrorCodeStatus call.
     */
    private UpdateOrderStatusRequest request;

    public UpdateOrderErrorCodePresenterImpl(Executor executor, MainThread mainThread, UpdateOrderErrorCodePresenter.Callback callback, UpdateOrderStatusRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void updateOrderErrorCodeStatus() {
        // Progress is shown only when a view exists to hide it later; with a null callback the
        // update is never sent.
        if (callback != null) {
            callback.showProgress();
            // A fresh interactor is made per call, so repeated calls send the same request again
            // as separate runs.
            new UpdateOrderErrorStatusInteractorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doUpdateOrderStatusSuccess(BaseResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onUpdateErrorCodeSuccess(response);
        }
    }

    /**
     * Unlike success, this path receives no response object, so onUpdateErrorCodeFailed gets no
     * details about why it failed.
     */
    @Override
    public void doUpdateOrderStatusError() {
        if (callback != null) {
            callback.hideProgress();
            callback.onUpdateErrorCodeFailed();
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

    /**
     * The message passes through unchanged for the view to display or log.
     */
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
