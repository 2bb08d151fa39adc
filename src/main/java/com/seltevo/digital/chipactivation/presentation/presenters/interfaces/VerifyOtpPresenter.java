/*
 * Declares a presenter whose single call, verifyOTP, reports to Callback as onVerifyOtpSuccess or
 * onVerifyOtpError, both given the VerifyOtpResponse, alongside the BaseView and CommonError
 * methods Callback inherits.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.VerifyOtpResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface VerifyOtpPresenter {
    void verifyOTP();

    interface Callback extends BaseView, CommonError {
        void onVerifyOtpSuccess(VerifyOtpResponse data);

        void onVerifyOtpError(VerifyOtpResponse data);
    }
}
