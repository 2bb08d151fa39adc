/*
 * Declares the callbacks of a single interactor that loads province, district, precinct and Ccpp
 * lists and also checks coverage. Each list has its own success and error pair. Province, district
 * and precinct share GetListLocationResponse, while Ccpp uses GetListCcppLocationResponse.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetLocationIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetProvinceSuccess(GetListLocationResponse getListLocationResponse);

        void doGetProvinceError();

        void doGetDistrictSuccess(GetListLocationResponse getListLocationResponse);

        void doGetDistrictError();

        void doGetPrecintSuccess(GetListLocationResponse getListLocationResponse);

        void doGetPrecintError();

        void doGetCcppSuccess(GetListCcppLocationResponse getListLocationResponse);

        void doGetCcppError();

        /**
         * The three coverage callbacks take no arguments. The outcome is carried only by which of
         * the three methods is called.
         */
        void doCheckCoverageCcppError();

        void coverageSuccess();

        void noCoverage();
    }
}
