/*
 * Callback contract for generating an OTP. Both the success and the error callback get a
 * GenerateMnpOTPResponse, and CommonError adds the shared callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GenerateOTPIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGenerateOTPSuccess(GenerateMnpOTPResponse generateMnpOTPResponse);

        void doGenerateOTPError(GenerateMnpOTPResponse generateMnpOTPResponse);
    }
}
