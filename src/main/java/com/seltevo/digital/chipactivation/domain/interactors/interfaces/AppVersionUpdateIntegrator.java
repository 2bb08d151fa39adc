/*
 * Callback contract for the app version update check. Success and error both receive an
 * AppUpdateResponse, and the CommonError callbacks cover the remaining failures.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface AppVersionUpdateIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetUpdateAppVersionSuccess(AppUpdateResponse appUpdateResponse);

        void doGetUpdateAppVersionError(AppUpdateResponse error);
    }
}
