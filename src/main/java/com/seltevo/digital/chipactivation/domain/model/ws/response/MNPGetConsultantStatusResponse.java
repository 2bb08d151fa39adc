/*
 * Adds one MnpSmartphoneOutput object to BaseResponse. It is null until set, and the setter stores
 * the given object itself.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.MnpSmartphoneOutput;

public class MNPGetConsultantStatusResponse extends BaseResponse {

    private MnpSmartphoneOutput mnpSmartphoneOutput;

    public MNPGetConsultantStatusResponse() {
    }

    public MnpSmartphoneOutput getMnpSmartphoneOutput() {
        return mnpSmartphoneOutput;
    }

    public void setMnpSmartphoneOutput(final MnpSmartphoneOutput mnpSmartphoneOutput) {
        this.mnpSmartphoneOutput = mnpSmartphoneOutput;
    }

}
