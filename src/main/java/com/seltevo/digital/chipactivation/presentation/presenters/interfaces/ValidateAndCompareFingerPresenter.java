/*
 * Declares a presenter with two requests, getValidateFingerResult and getCompareFingerResult, each
 * reporting back to Callback through its own success and error method. All four callbacks receive
 * a ValidateFingerResponse, and Callback also inherits the BaseView and CommonError methods.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ValidateAndCompareFingerPresenter {
    void getValidateFingerResult();
    void getCompareFingerResult();

    interface Callback extends BaseView, CommonError {
        void onValidateFingerResultSuccess(ValidateFingerResponse data);

        void onValidateFingerResultError(ValidateFingerResponse data);
        void onCompareFingerResultSuccess(ValidateFingerResponse data);

        void onCompareFingerResultError(ValidateFingerResponse data);
    }
}
