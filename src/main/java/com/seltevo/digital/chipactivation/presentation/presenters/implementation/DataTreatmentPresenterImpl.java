/*
 * Fetches data-treatment information and passes the outcome to a view callback. getDataTreatment
 * shows progress, then executes a new DataTreatmentIntegratorImpl with the stored request and this
 * presenter as its callback. The integrator answers through one of the result methods below. Each
 * of them hides progress and forwards to the corresponding view method. With a null view callback,
 * no request starts and results are discarded.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.DataTreatmentIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.DataTreatmentIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetDataTreatmentRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.DataTreatmentPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

// implements DataTreatmentPresenter, DataTreatmentIntegrator.Callback
public class DataTreatmentPresenterImpl extends AbstractPresenter
        implements DataTreatmentPresenter, DataTreatmentIntegrator.Callback {

    /**
     * The qualified type names the view callback from DataTreatmentPresenter, not the integrator
     * callback this class also implements.
     */
    private DataTreatmentPresenter.Callback callback;
    /**
     * The constructor stores this before the callback, which has no effect on behaviour. The same
     * object is sent on each getDataTreatment call.
     */
    private GetDataTreatmentRequest request;

    public DataTreatmentPresenterImpl(Executor executor,
                                      MainThread mainThread,
                                      DataTreatmentPresenter.Callback callback,
                                      GetDataTreatmentRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void getDataTreatment() {
        if (this.callback != null) {
            this.callback.showProgress();
            // Each call creates and executes a fresh integrator, so repeated calls issue
            // independent requests with no guard against overlap.
            new DataTreatmentIntegratorImpl(executor, mainThread, this, request).execute();
        }
    }

    @Override
    public void doLoadDataTreatmentSuccess(GetDataTreatmentResponse response) {
        if (this.callback != null) {
            // Progress is cleared before the view sees the response.
            this.callback.hideProgress();
            this.callback.onDataTreatmentSuccess(response);
        }
    }

    @Override
    public void doLoadDataTreatmentError() {
        if (this.callback != null) {
            // No response reaches the view on this path, only the signal that the request failed.
            this.callback.hideProgress();
            this.callback.onDataTreatmentError();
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
