/*
 * Callback contract for creating an MNP consultation. The MNPCreateConsultantResponse goes to both
 * the success and the error method, and CommonError adds the generic failure callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface MNPCreateConsultantIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doCreateConsultantSuccess(MNPCreateConsultantResponse mnpCreateConsultantResponse);

        void doCreateConsultantError(MNPCreateConsultantResponse error);
    }
}
