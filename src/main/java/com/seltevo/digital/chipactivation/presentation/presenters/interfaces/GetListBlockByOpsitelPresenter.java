/*
 * Contract for fetching the list blocked by Osiptel. getListBlockedByOsiptel starts the request,
 * and the Callback receives a plain BaseResponse on success and on error, plus the BaseView and
 * CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GetListBlockByOpsitelPresenter {

    void getListBlockedByOsiptel();

    interface Callback extends BaseView, CommonError {
        void onGetListBlockedByOsiptelSuccess(BaseResponse baseResponse);

        void onGetListBlockedByOsiptelError(BaseResponse baseResponse);
    }
}
