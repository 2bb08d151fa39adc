/*
 * Adds an isdn string to the uuid, dni and token inherited from BaseRequest.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GenerateMnpOTPRequest extends BaseRequest {
    private String isdn;

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }
}
