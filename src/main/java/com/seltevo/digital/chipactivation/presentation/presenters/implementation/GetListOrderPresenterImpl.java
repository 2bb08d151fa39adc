/*
 * Runs an order-list lookup for a view and passes the outcome back to it. getListOrder shows
 * progress, builds a GetOrderListInteractorImpl from the inherited executor and main thread, the
 * stored request and this presenter as its callback, then executes it. The interactor reports back
 * through the callback methods below. Each of them hides progress and then forwards exactly one
 * result or error to the view callback. A null view callback turns every method into a no-op.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetOrderListInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetOrderListIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.OrderListRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.OrderPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class GetListOrderPresenterImpl extends AbstractPresenter implements OrderPresenter, GetOrderListIntegrator.Callback {

    /**
     * Fixed at construction and handed unchanged to every interactor getListOrder builds, so
     * repeated calls send the same request.
     */
    private OrderListRequest request;
    /**
     * Kept for the presenter's lifetime and never cleared here; the null checks below are the only
     * guard.
     */
    private OrderPresenter.Callback callback;
    public GetListOrderPresenterImpl(Executor executor, MainThread mainThread, OrderPresenter.Callback callback, OrderListRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void getListOrder() {
        if (this.callback != null){
            this.callback.showProgress();
            // A fresh interactor is built on each call, so calling again before a reply starts a
            // second independent lookup and a second showProgress.
            GetOrderListIntegrator integrator = new GetOrderListInteractorImpl(executor,mainThread,request,this);
            integrator.execute();
        }
    }

    @Override
    public void unAuthorized() {
        if (this.callback != null){
            // hideProgress always comes first, so the view handles the outcome with the indicator
            // opened by getListOrder already closed.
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

    @Override
    public void doGetOrdersSuccess(OrderListResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetListOrderSuccess(response);
        }
    }

    @Override
    public void doGetOrdersError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetListOrderError();
        }
    }
}
