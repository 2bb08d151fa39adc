/*
 * Contract for checking for an app update. checkVersionUpdate starts the check, and the Callback
 * receives an AppUpdateResponse on both success and error, along with the BaseView and CommonError
 * hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface AppVersionPresenter {

    void checkVersionUpdate();

    interface Callback extends BaseView, CommonError {

        void onGetVersionSuccess(AppUpdateResponse response);

        void onGetVersionError(AppUpdateResponse response);
    }
}
