/*
 * Contract for validating a subscriber's pre-data. validPreDataSub starts the validation, and the
 * Callback receives a ValidFingerPreDataSubResponse on success and on error, plus the BaseView and
 * CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ValidPreDataSubPresenter {

    void validPreDataSub();

    interface Callback extends BaseView, CommonError {
        void onValidPreDataSubSuccess(ValidFingerPreDataSubResponse response);

        void onValidPreDataSubError(ValidFingerPreDataSubResponse response);
    }
}
