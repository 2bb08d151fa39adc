/*
 * Contract for loading plan benefits. getPlanBenefit starts the load. The Callback receives a
 * GetPlanBenefitResponse on success, and its error method takes no arguments.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GetPlanBenefitPresenter {

    void getPlanBenefit();
    interface Callback extends BaseView, CommonError{
        void onGetPlanBenefitSuccess(GetPlanBenefitResponse response);
        void onGetPlanBenefitError();

    }
}
