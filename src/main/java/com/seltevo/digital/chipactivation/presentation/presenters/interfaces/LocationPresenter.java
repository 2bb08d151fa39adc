/*
 * Contract for location lookups and a coverage check. Each of the five starters takes its own
 * request type: a plain BaseRequest for provinces, and dedicated requests for districts,
 * precincts, Ccpp and coverage. Each lookup has a success and an error method in the Callback. The
 * error methods take no arguments, so failures reach the screen without any response details.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.CheckCoverageRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListCenterRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListDistrictRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListPrecintRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface LocationPresenter {
    void getProvince(BaseRequest request);

    void getDistrict(GetListDistrictRequest request);

    void getPrecint(GetListPrecintRequest request);

    void getCcpp(GetListCenterRequest request);

    void checkCoverageCcpp(CheckCoverageRequest request);

    /**
     * Province, district and precinct successes all carry GetListLocationResponse, while Ccpp
     * results use GetListCcppLocationResponse.
     */
    interface Callback extends BaseView, CommonError {
        void onGetProvinceSuccess(GetListLocationResponse response);

        void onGetProvinceError();

        void onGetDistrictSuccess(GetListLocationResponse response);

        void onGetDistrictError();

        void onGetPrecintSuccess(GetListLocationResponse response);

        void onGetPrecintError();

        void onGetCcppSuccess(GetListCcppLocationResponse response);

        void onGetCcppError();

        /**
         * The outcome of checkCoverageCcpp arrives as one of three argument-free signals: this
         * error, onNoCoverage or onCoverageSuccess. No coverage response reaches the screen.
         */
        void onCheckCoverageError();

        void onNoCoverage();

        void onCoverageSuccess();
    }
}
