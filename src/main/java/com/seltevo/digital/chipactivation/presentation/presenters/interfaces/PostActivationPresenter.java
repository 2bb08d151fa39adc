/*
 * Contract for activating a postpaid subscriber. activePostpaidSub starts the activation, and the
 * Callback receives a PostActivationResponse on success or error, plus the BaseView and
 * CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface PostActivationPresenter {

    void activePostpaidSub();

    interface Callback extends BaseView, CommonError {
        void onPostActiveSuccess(PostActivationResponse response);

        void onPostActiveError(PostActivationResponse response);
    }
}
