/*
 * Maps a JSON reply carrying a bypassOTP flag and an otpCode string through Gson annotations, on
 * top of BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateMnpOTPResponse extends BaseResponse {

    /**
     * This is a primitive boolean, so a reply without this key reads as false rather than null.
     */
    @SerializedName("bypassOTP")
    @Expose
    private boolean bypassOTP;

    @SerializedName("otpCode")
    @Expose
    private String otpCode;

    public boolean isBypassOTP() {
        return bypassOTP;
    }

    public void setBypassOTP(boolean bypassOTP) {
        this.bypassOTP = bypassOTP;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
