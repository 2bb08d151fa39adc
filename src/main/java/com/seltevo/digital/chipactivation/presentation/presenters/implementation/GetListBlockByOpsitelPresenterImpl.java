/*
 * Fetches the blocked-list data and relays the outcome to a view callback. getListBlockedByOsiptel
 * shows progress and executes a new GetListBlockByOpsitelIntegratorImpl with the stored request
 * and this presenter. That integrator reports back through the outcome methods below. The success,
 * error, unknown and unauthorized methods hide progress and then forward to the view. When the
 * view callback is null, no request starts.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetListBlockByOpsitelIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetListBlockByOpsitelIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetListBlockByOpsitelPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

//implements GetListBlockByOpsitelPresenter, GetListBlockByOpsitelIntegrator.Callback
public class GetListBlockByOpsitelPresenterImpl extends AbstractPresenter
        implements GetListBlockByOpsitelPresenter, GetListBlockByOpsitelIntegrator.Callback {

    /**
     * Final, so the view callback cannot be swapped after construction; it may still be null,
     * which the null checks cover.
     */
    private final Callback callback;
    /**
     * Final and reused by every call.
     */
    private final BaseRequest request;

    public GetListBlockByOpsitelPresenterImpl(Executor executor,
                                              MainThread mainThread,
                                              Callback callback, BaseRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getListBlockedByOsiptel() {
        if (this.callback != null) {
            this.callback.showProgress();

            // This integrator takes the request before the presenter callback, so the argument
            // order must match its constructor.
            new GetListBlockByOpsitelIntegratorImpl(executor,
                    mainThread,
                    request,
                    this
            ).execute();
        }
    }

    @Override
    public void doGetListBlockSuccess(BaseResponse response) {
        if (this.callback != null) {
            // Progress is hidden before the view receives the base response.
            this.callback.hideProgress();
            this.callback.onGetListBlockedByOsiptelSuccess(response);
        }
    }

    @Override
    public void doGetListBlockError(BaseResponse response) {
        if (this.callback != null) {
            // The error path forwards the response too, so the view can read what the service
            // returned.
            this.callback.hideProgress();
            this.callback.onGetListBlockedByOsiptelError(response);
        }
    }

    @Override
    public void unknownError() {
        if (this.callback != null) {
            this.callback.hideProgress();
            this.callback.unknownError();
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

    }

    @Override
    public void onGeneralError(String message) {

    }
}
