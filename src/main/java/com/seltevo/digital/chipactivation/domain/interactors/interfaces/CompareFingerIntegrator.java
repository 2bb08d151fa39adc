/*
 * Declares the callbacks of the fingerprint comparison interactor. Success and error both carry a
 * ValidateFingerResponse, and CommonError supplies the generic failure methods.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface CompareFingerIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doLoadCompareFingerResultSuccess(ValidateFingerResponse validateFingerResponse);

        void doLoadCompareFingerResultError(ValidateFingerResponse error);
    }
}
