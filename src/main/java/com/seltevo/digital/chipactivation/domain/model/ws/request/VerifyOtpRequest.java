/*
 * Adds isdn and otp strings to the BaseRequest fields. The otp is kept as text, so leading zeros
 * survive.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class VerifyOtpRequest extends BaseRequest {
    private String isdn;
    private String otp;

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
