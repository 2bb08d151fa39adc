/*
 * Callbacks for fetching the block list by Opsitel. Both outcomes receive a plain BaseResponse
 * rather than a dedicated response type.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface GetListBlockByOpsitelIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doGetListBlockSuccess(BaseResponse response);

        void doGetListBlockError(BaseResponse error);
    }
}
