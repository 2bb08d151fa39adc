/*
 * Drives a set of location lookups and a coverage check for one view. Each start method shows
 * progress, builds its own interactor from the inherited executor and main thread, this presenter
 * as callback and the request passed in, and executes it. The presenter keeps no request state, so
 * each call can use a different request. Province, district and precint results share
 * GetListLocationResponse, while the ccpp lookup returns GetListCcppLocationResponse. The coverage
 * check ends in one of three outcomes: coverage, no coverage or error. The result methods hide
 * progress and then notify the view.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.CheckCoverageInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetLocationCcppInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetLocationDistrictInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetLocationPrecintInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetLocationProvinceInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetLocationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.CheckCoverageRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListCenterRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListDistrictRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListPrecintRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.LocationPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class LocationPresenterImpl extends AbstractPresenter implements LocationPresenter, GetLocationIntegrator.Callback {

    /**
     * Only state the presenter keeps; every start and result method checks it for null first.
     */
    private LocationPresenter.Callback callback;
    public LocationPresenterImpl(Executor executor, MainThread mainThread, LocationPresenter.Callback callback) {
        super(executor, mainThread);
        this.callback = callback;
    }

    @Override
    public void getProvince(BaseRequest request) {
        if (this.callback != null){
            this.callback.showProgress();

            // A new interactor is built per call, so lookups can overlap; each start calls
            // showProgress and each forwarded result calls hideProgress once.
            GetLocationProvinceInteractorImpl interactor = new GetLocationProvinceInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void getDistrict(GetListDistrictRequest request) {
        if (this.callback != null){
            this.callback.showProgress();

            // Same pattern as getProvince; only the interactor class and request type differ.
            GetLocationDistrictInteractorImpl interactor = new GetLocationDistrictInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void getPrecint(GetListPrecintRequest request) {
        if (this.callback != null){
            this.callback.showProgress();

            GetLocationPrecintInteractorImpl interactor = new GetLocationPrecintInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void getCcpp(GetListCenterRequest request) {
        if (this.callback != null){
            this.callback.showProgress();

            // The ccpp interactor reports through doGetCcppSuccess or doGetCcppError, not through
            // the shared location-response methods.
            GetLocationCcppInteractorImpl interactor = new GetLocationCcppInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void checkCoverageCcpp(CheckCoverageRequest request) {
        if (this.callback != null){
            this.callback.showProgress();

            // This check replies through coverageSuccess, noCoverage or doCheckCoverageCcppError
            // rather than a do*Success method.
            CheckCoverageInteractorImpl interactor = new CheckCoverageInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void doGetProvinceSuccess(GetListLocationResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetProvinceSuccess(response);
        }
    }

    @Override
    public void doGetProvinceError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetProvinceError();
        }
    }

    @Override
    public void doGetDistrictSuccess(GetListLocationResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetDistrictSuccess(response);
        }
    }

    @Override
    public void doGetDistrictError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetDistrictError();
        }
    }

    @Override
    public void doGetPrecintSuccess(GetListLocationResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPrecintSuccess(response);
        }
    }

    @Override
    public void doGetPrecintError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPrecintError();
        }
    }

    @Override
    public void doGetCcppSuccess(GetListCcppLocationResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetCcppSuccess(response);
        }
    }

    @Override
    public void doGetCcppError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetCcppError();
        }
    }
    /**
     * A positive coverage answer carries no data; the view gets only the signal.
     */
    @Override

    public void coverageSuccess() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onCoverageSuccess();
        }
    }

    @Override
    public void noCoverage() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onNoCoverage();
        }
    }

    @Override
    public void doCheckCoverageCcppError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onCheckCoverageError();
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

    @Override
    public void unknownError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.unknownError();
        }
    }
}
