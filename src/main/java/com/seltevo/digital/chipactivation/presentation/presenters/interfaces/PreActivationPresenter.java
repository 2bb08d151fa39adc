/*
 * Contract for activating a prepaid subscriber. activePrepaidSub starts the activation, and the
 * Callback receives a PreActivationResponse on success or error, plus the BaseView and CommonError
 * hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface PreActivationPresenter {

    void activePrepaidSub();

    interface Callback extends BaseView, CommonError {
        void onPreActiveSuccess(PreActivationResponse response);

        void onPreActiveError(PreActivationResponse response);
    }
}
