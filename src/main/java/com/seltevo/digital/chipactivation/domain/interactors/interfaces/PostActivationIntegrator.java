/*
 * Callback contract for the post-activation step. It receives a PostActivationResponse on success
 * and on a backend error, in addition to the CommonError callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface PostActivationIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doPostActivationSuccess(PostActivationResponse postActivationResponse);

        void doPostActivationError(PostActivationResponse error);
    }
}
