/*
 * Serves a view that can run two fingerprint operations, a validation and a comparison, over the
 * same ValidateFingerRequest. getValidateFingerResult and getCompareFingerResult each show
 * progress and start their own integrator with this presenter as the callback, so a single object
 * receives the results of both. Success and error results reach separate handlers for each
 * operation, while unAuthorized, connectError, onGeneralError and unknownError are single methods
 * with no sign of which operation they concern. Every handler hides progress before forwarding,
 * and a null view callback turns all methods into no-ops.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.CompareFingerIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.implementation.ValidateFingerIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CompareFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidateFingerIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidateAndCompareFingerPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ValidateAndCompareFingerPresenterImpl extends AbstractPresenter implements ValidateAndCompareFingerPresenter, ValidateFingerIntegrator.Callback,
        CompareFingerIntegrator.Callback {
    private ValidateAndCompareFingerPresenter.Callback callback;
    /**
     * One request object is handed to both the validate and the compare integrator; nothing here
     * builds a separate request for each.
     */
    private ValidateFingerRequest request;

    /**
     * Takes request then callback, in the same order as PreActivationPresenterImpl but unlike
     * PostActivationPresenterImpl.
     */
    public ValidateAndCompareFingerPresenterImpl(Executor executor, MainThread mainThread, ValidateFingerRequest request, ValidateAndCompareFingerPresenter.Callback callback) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void getValidateFingerResult() {
        if(callback!=null){
            callback.showProgress();
            // Starts only the validation. Its result comes back through the
            // doLoadValidateFingerResult handlers, not the compare ones.
            new ValidateFingerIntegratorImpl(executor,mainThread,this,request).execute();
        }
    }

    @Override
    public void getCompareFingerResult() {
        if(callback!=null){
            callback.showProgress();
            // Each call shows progress and its result hides it. So if both operations run
            // together, the view gets two show calls and two hide calls, and the first result to
            // arrive hides the indicator.
            new CompareFingerIntegratorImpl(executor,mainThread,this,request).execute();
        }
    }

    /**
     * Compare results reach the view's onCompareFinger methods as ValidateFingerResponse, the same
     * type the validation handlers use.
     */
    @Override
    public void doLoadCompareFingerResultSuccess(ValidateFingerResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onCompareFingerResultSuccess(validateFingerResponse);
        }
    }

    /**
     * A compare failure still carries a ValidateFingerResponse, forwarded unchanged.
     */
    @Override
    public void doLoadCompareFingerResultError(ValidateFingerResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onCompareFingerResultError(validateFingerResponse);
        }
    }

    @Override
    public void doLoadValidateFingerResultSuccess(ValidateFingerResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onValidateFingerResultSuccess(validateFingerResponse);
        }
    }

    /**
     * A validation failure is forwarded with its response so the view can read what the service
     * returned.
     */
    @Override
    public void doLoadValidateFingerResultError(ValidateFingerResponse validateFingerResponse) {
        if(callback!=null){
            callback.hideProgress();
            callback.onValidateFingerResultError(validateFingerResponse);
        }
    }

    /**
     * These shared handlers take no argument naming the integrator that called them, so with both
     * operations running the view cannot tell which one failed.
     */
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
     * The message is forwarded exactly as received, without any check for null or empty.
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
