/*
 * Runs one postpaid activation request for a view and reports how it ended. activePostpaidSub
 * shows the view's progress indicator, then starts a PostActivationIntegratorImpl built from the
 * stored request, with this presenter as the integrator's callback. Each result method hides
 * progress first and then passes the same outcome on to the view callback, so the view never has
 * to close the indicator itself. The view callback and request are fixed at construction, and a
 * null callback makes every method do nothing.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.PostActivationIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.PostActivationIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PostActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.PostActivationPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class PostActivationPresenterImpl extends AbstractPresenter implements PostActivationPresenter,PostActivationIntegrator.Callback {
    /**
     * Sent as is on every activePostpaidSub call; nothing in this class replaces or changes it.
     */
    private PostActivationRequest request;
    private PostActivationPresenter.Callback callback;

    /**
     * Takes the view callback before the request, the reverse of PreActivationPresenterImpl's
     * constructor; swapping the arguments would not compile because the types differ.
     */
    public PostActivationPresenterImpl(Executor executor, MainThread mainThread, PostActivationPresenter.Callback callback, PostActivationRequest request) {
        super(executor, mainThread);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void activePostpaidSub() {
        if(callback!=null){
            callback.showProgress();
            // executor and mainThread are the values handed to super, read back as inherited
            // fields. Each call builds a fresh integrator, so calling twice starts two separate
            // runs with the same request.
            new PostActivationIntegratorImpl(executor,mainThread,this,request).execute();
        }
    }

    @Override
    public void doPostActivationSuccess(PostActivationResponse response) {
        // Progress is hidden before the outcome is forwarded, so the indicator is already closed
        // when the view reacts to the response.
        if(callback!=null){
            callback.hideProgress();
            callback.onPostActiveSuccess(response);
        }
    }

    @Override
    public void doPostActivationError(PostActivationResponse response) {
        if(callback!=null){
            callback.hideProgress();
            callback.onPostActiveError(response);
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
