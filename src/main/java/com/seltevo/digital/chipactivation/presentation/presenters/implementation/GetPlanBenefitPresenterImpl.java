/*
 * Fetches plan benefits for a view and routes the outcome back to it. getPlanBenefit shows
 * progress, then creates and executes a GetPlanBenefitInteractorImpl that gets this presenter as
 * its callback and the request given to the constructor. Success, the plan-specific error and the
 * four shared error kinds each reach the view as one notification, always after hideProgress. With
 * a null view callback nothing is started or reported.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetPlanBenefitInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetPlanBenefitIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPlanBenefitRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetPlanBenefitPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class GetPlanBenefitPresenterImpl extends AbstractPresenter implements GetPlanBenefitPresenter, GetPlanBenefitIntegrator.Callback {


    /**
     * Package-private and may be null; every method checks it before use.
     */
    GetPlanBenefitPresenter.Callback callback;
    /**
     * The same request object is reused by every getPlanBenefit call.
     */
    GetPlanBenefitRequest request;
    public GetPlanBenefitPresenterImpl(Executor executor, MainThread mainThread , GetPlanBenefitPresenter.Callback callback, GetPlanBenefitRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getPlanBenefit() {
        if (this.callback != null){
            this.callback.showProgress();

            // This interactor takes the callback before the request.
            GetPlanBenefitInteractorImpl interactor = new GetPlanBenefitInteractorImpl(executor,mainThread,this,request);
            interactor.execute();
        }
    }

    @Override
    public void doGetPlanBenefitSuccess(GetPlanBenefitResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPlanBenefitSuccess(response);
        }
    }

    @Override
    public void doGetPlanBenefitError() {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPlanBenefitError();
        }
    }

    @Override
    public void unAuthorized() {
        if (this.callback != null){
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
}
