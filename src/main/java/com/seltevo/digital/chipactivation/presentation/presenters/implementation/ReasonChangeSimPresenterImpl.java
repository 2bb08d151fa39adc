/*
 * Fetches the reasons for changing a SIM on behalf of a view. getReasonChangeSim shows progress
 * and runs a ReasonChangeSimIntegratorImpl with the stored request, registering this presenter as
 * the integrator's callback. The success and error handlers pass the ReasonChangeSimResponse on to
 * the view's onGetReasonChangeSim methods. The shared failure handlers forward to the view methods
 * of the same name. Every handler hides progress before forwarding, and a null view callback turns
 * all methods into no-ops.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ReasonChangeSimIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ReasonChangeSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ReasonChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ReasonChangeSimPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ReasonChangeSimPresenterImpl extends AbstractPresenter implements ReasonChangeSimPresenter, ReasonChangeSimIntegrator.Callback {
    private ReasonChangeSimPresenter.Callback callback;
    private ReasonChangeSimRequest request;

    /**
     * Arguments arrive as request then callback, but the fields are assigned callback first; the
     * order of assignment has no effect.
     */
    public ReasonChangeSimPresenterImpl(Executor executor, MainThread mainThread,ReasonChangeSimRequest request, ReasonChangeSimPresenter.Callback callback) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getReasonChangeSim() {
        // Without a view callback there is nowhere to report to, so the request is not sent.
        if (callback != null){
            callback.showProgress();
            // This integrator takes the request before the presenter, the opposite argument order
            // from the other integrators started in these presenters.
            new ReasonChangeSimIntegratorImpl(executor,mainThread, request, this).execute();
        }
    }

    @Override
    public void doReasonChangeSimSuccess(ReasonChangeSimResponse reasonResponse) {
        if (callback != null){
            callback.hideProgress();
            callback.onGetReasonChangeSimSuccess(reasonResponse);
        }
    }

    /**
     * An error reply still comes with a ReasonChangeSimResponse, forwarded unchanged to the view's
     * onGetReasonChangeSimError.
     */
    @Override
    public void doReasonChangeSimError(ReasonChangeSimResponse reasonResponse) {
        if (callback != null){
            callback.hideProgress();
            callback.onGetReasonChangeSimError(reasonResponse);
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
     * The message is passed on exactly as received; this method does not check it for null or
     * empty.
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
