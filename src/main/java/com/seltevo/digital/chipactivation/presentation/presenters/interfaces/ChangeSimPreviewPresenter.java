/*
 * Contract for previewing a SIM change before it is made. previewChangeSim starts the preview, and
 * the Callback receives a ChangeSimPreviewResponse on success or error, together with the BaseView
 * and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface ChangeSimPreviewPresenter {
    void previewChangeSim();
    interface Callback extends BaseView, CommonError{
        void onPreviewChangeSimSuccess(ChangeSimPreviewResponse response);
        void onPreviewChangeSimError(ChangeSimPreviewResponse response);

    }
}
