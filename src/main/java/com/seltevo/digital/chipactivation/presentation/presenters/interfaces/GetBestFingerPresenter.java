/*
 * Contract for fetching the best finger. getBestFinger starts the request, and the Callback
 * receives a GetBestFingerResponse on success and on error, plus the BaseView and CommonError
 * hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GetBestFingerPresenter {

    void getBestFinger();
    interface Callback extends BaseView, CommonError{
        void onGetBestFingerSuccess( GetBestFingerResponse response);
        void onGetBestFingerError(GetBestFingerResponse response);

    }
}
