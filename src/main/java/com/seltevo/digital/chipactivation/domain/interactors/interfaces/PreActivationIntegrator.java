/*
 * Callback contract for the pre-activation step. A PreActivationResponse goes to both the success
 * and the error method, and CommonError adds the shared failure callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface PreActivationIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doPreActivationSuccess(PreActivationResponse preActivationResponse);

        void doPreActivationError(PreActivationResponse error);
    }
}
