/*
 * Callbacks used by ValidatePreDataSubIntegratorImpl. That class calls doValidFingerprintSuccess
 * only for SUCCESS_CODE and sends every other non-token code to doValidFingerprintError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface ValidatePreDataSubIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doValidFingerprintSuccess(ValidFingerPreDataSubResponse response);

        void doValidFingerprintError(ValidFingerPreDataSubResponse error);
    }
}
