/*
 * Holds one data string. It does not extend BaseResponse, so it has no code or message.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class EncryptResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
