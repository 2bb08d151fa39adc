/*
 * Contract for a change-SIM operation. doChangeSim starts it, and the Callback gets a
 * ChangeSimResponse whether the operation succeeds or fails, plus the BaseView and CommonError
 * hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ChangeSimPresenter {
    void doChangeSim();
    interface Callback extends BaseView, CommonError{
        void onChangeSimResultSuccess(ChangeSimResponse response);
        void onChangeSimResultError(ChangeSimResponse response);

    }
}
