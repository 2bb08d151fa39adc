/*
 * Declares a presenter with one call, activeSerialSim, whose outcome reaches Callback as
 * onActiveSerialSimSuccess or onActiveSerialSimError. Both carry the ActiveWithSerialSimResponse,
 * and Callback also inherits the BaseView and CommonError methods.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces.serialSim;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ActiveSerialSimPresenter {
    void activeSerialSim();

    interface Callback extends BaseView, CommonError {
        void onActiveSerialSimSuccess(ActiveWithSerialSimResponse responeValidateActive);

        void onActiveSerialSimError(ActiveWithSerialSimResponse response);

    }
}
