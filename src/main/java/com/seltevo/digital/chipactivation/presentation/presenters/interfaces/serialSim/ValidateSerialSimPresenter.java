/*
 * Declares a presenter with one call, validateSerialSim, whose outcome reaches Callback as
 * onValidateSerialSimSuccess or onValidateSerialSimError. Both carry the
 * ValidateSerialSimResponse, and Callback also inherits the BaseView and CommonError methods.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ValidateSerialSimPresenter {
    void validateSerialSim();

    interface Callback extends BaseView, CommonError {
        void onValidateSerialSimSuccess(ValidateSerialSimResponse responeValidateActive);

        void onValidateSerialSimError(ValidateSerialSimResponse responeValidateActive);

    }
}
