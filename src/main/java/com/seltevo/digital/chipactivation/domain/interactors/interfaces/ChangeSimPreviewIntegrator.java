/*
 * Callback contract for the change-SIM preview. A ChangeSimPreviewResponse is passed on success
 * and on a backend error, and CommonError adds the shared failure callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ChangeSimPreviewIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetPreviewChangeSimSuccess(ChangeSimPreviewResponse response);

        void doGetPreviewChangeSimError(ChangeSimPreviewResponse error);
    }
}
