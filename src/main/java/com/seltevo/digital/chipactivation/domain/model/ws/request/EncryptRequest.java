/*
 * Pairs a data string with a key string. It does not extend BaseRequest, so it carries no uuid,
 * dni or token.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class EncryptRequest {
    private String data;
    private String key;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
