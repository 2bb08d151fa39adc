/*
 * Declares the callbacks of the plan benefit lookup interactor. A GetPlanBenefitResponse is passed
 * on success only, and the error callback takes no argument.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetPlanBenefitIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetPlanBenefitSuccess(GetPlanBenefitResponse getPlanBenefitResponse);

        void doGetPlanBenefitError();
    }
}
