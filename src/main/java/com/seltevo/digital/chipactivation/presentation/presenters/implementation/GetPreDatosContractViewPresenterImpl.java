/*
 * Requests a contract preview for a view, either from a GetPreDatosContractRequest or from a
 * PreviewContractPrepaidRequest. The chosen constructor sets one of the two request fields and
 * leaves the other null. getPredatosContractView runs GetPreDatosContractViewInteractorImpl with
 * the first request, and getPrepaidContractView runs GetPrepaidContractViewInteractorImpl with the
 * prepaid one. Both interactors get this presenter as their callback. The view learns results only
 * through the onGetPreDatosContract methods and the shared error methods, each sent after
 * hideProgress.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetPreDatosContractViewInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.GetPrepaidContractViewInteractorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.GetPreDatosContractIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPreDatosContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreviewContractPrepaidRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.GetPredatosContractViewPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class GetPreDatosContractViewPresenterImpl extends AbstractPresenter implements GetPredatosContractViewPresenter, GetPreDatosContractIntegrator.Callback {

    /**
     * View callback shared by both preview paths; a null value disables every method.
     */
    GetPredatosContractViewPresenter.Callback callback;
    /**
     * Set only by the first constructor; read only by getPredatosContractView.
     */
    GetPreDatosContractRequest request;
    /**
     * Set only by the second constructor; read only by getPrepaidContractView.
     */
    PreviewContractPrepaidRequest requestPrepaid;
    public GetPreDatosContractViewPresenterImpl(Executor executor, MainThread mainThread , GetPredatosContractViewPresenter.Callback callback, GetPreDatosContractRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    /**
     * Chosen when the caller builds a PreviewContractPrepaidRequest; pair it with
     * getPrepaidContractView, since request stays null here.
     */
    public GetPreDatosContractViewPresenterImpl(Executor executor, MainThread mainThread , GetPredatosContractViewPresenter.Callback callback, PreviewContractPrepaidRequest requestPrepaid){
        super(executor, mainThread);
        this.callback = callback;
        this.requestPrepaid = requestPrepaid;
    }

    @Override
    public void getPredatosContractView() {
        if (this.callback != null){
            this.callback.showProgress();
            // Uses request, which is null if the prepaid constructor was used.
            GetPreDatosContractViewInteractorImpl interactor = new GetPreDatosContractViewInteractorImpl(executor,mainThread,this, request);
            interactor.execute();
        }
    }

    @Override
    public void getPrepaidContractView() {
        if (this.callback != null){
            this.callback.showProgress();
            // Uses requestPrepaid, which is null if the first constructor was used.
            GetPrepaidContractViewInteractorImpl interactor = new GetPrepaidContractViewInteractorImpl(executor, mainThread, this, requestPrepaid);
            interactor.execute();
        }
    }

    @Override
    public void doGetPreDatosContractSuccess(GetPreDatosContractResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPreDatosContractSuccess(response);
        }
    }

    @Override
    public void doGetPreDatosContractError(GetPreDatosContractResponse response) {
        if (this.callback != null){
            this.callback.hideProgress();
            this.callback.onGetPreDatosContractError(response);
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
