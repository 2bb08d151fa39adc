/*
 * Adds a mac string to the fields inherited from BaseRequest.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetBestFingerRequest extends BaseRequest {
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
