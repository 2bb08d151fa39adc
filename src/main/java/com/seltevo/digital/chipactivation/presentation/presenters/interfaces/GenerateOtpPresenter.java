/*
 * Contract for generating an OTP. generateOTP starts the request, and the Callback receives a
 * GenerateMnpOTPResponse on both success and error, along with the BaseView and CommonError hooks.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.interfaces;

import com.seltevo.digital.chipactivation.domain.interactors.interfaces.CommonError;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.quaririo.zygnearchitecture.presentation.views.base.BaseView;

public interface GenerateOtpPresenter {
    void generateOTP();

    interface Callback extends BaseView, CommonError{
        void onGenerateOtpSuccess(GenerateMnpOTPResponse response);
        void onGenerateOtpError(GenerateMnpOTPResponse response);

    }
}
