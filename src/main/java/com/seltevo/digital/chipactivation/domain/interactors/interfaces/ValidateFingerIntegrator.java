/*
 * Callback contract for fingerprint validation. It uses ValidateFingerResponse for both outcomes,
 * the same type the compare-finger callbacks use, plus CommonError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ValidateFingerIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doLoadValidateFingerResultSuccess(ValidateFingerResponse validateFingerResponse);

        void doLoadValidateFingerResultError(ValidateFingerResponse error);
    }
}
