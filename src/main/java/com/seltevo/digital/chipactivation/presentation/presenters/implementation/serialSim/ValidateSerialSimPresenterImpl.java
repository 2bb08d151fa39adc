/*
 * Runs the ValidateSerialSim request for a view and relays the result. validateSerialSim calls
 * showProgress, then creates a new ValidateSerialSimIntegratorImpl with the stored request and
 * this presenter as callback and executes it. The integrator answers through one of six methods
 * here: success, error, unauthorized, connection error, general error with a message, or unknown
 * error. Each of them calls hideProgress first and then forwards to the matching view method,
 * which pairs every reported outcome with the earlier showProgress. A null callback turns every
 * method into a no-op.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation.serialSim;

import com.seltevo.digital.chipactivation.domain.interactors.implementation.ValidateSerialSimIntegratorImpl;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.ValidateSerialSimIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ValidateSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim.ValidateSerialSimPresenter;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.presentation.presenters.base.AbstractPresenter;

public class ValidateSerialSimPresenterImpl extends AbstractPresenter implements ValidateSerialSimPresenter, ValidateSerialSimIntegrator.Callback {
    /**
     * Receiving view. A null value is allowed and silences both starting the request and all
     * result forwarding.
     */
    private Callback callback;
    /**
     * Fixed for this presenter's lifetime and reused by each validation run.
     */
    private ValidateSerialSimRequest request;
    public ValidateSerialSimPresenterImpl(Executor executor, MainThread mainThread, Callback callback,ValidateSerialSimRequest request) {
        super(executor, mainThread);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void validateSerialSim() {
        if (callback != null) {
            callback.showProgress();
            // Passing this presenter as the integrator's callback is what routes its outcomes into
            // the result methods below.
            ValidateSerialSimIntegrator validateSerialSimIntegrator = new ValidateSerialSimIntegratorImpl(executor, mainThread, this,request);
            validateSerialSimIntegrator.execute();
        }
    }

    @Override
    public void doValidateSerialSimSuccess(ValidateSerialSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onValidateSerialSimSuccess(response);
        }
    }

    @Override
    public void doValidateSerialSimError(ValidateSerialSimResponse response) {
        if (callback != null) {
            callback.hideProgress();
            callback.onValidateSerialSimError(response);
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
