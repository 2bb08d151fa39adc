/*
 * Holds the responseCode and responseMessage shared by the response classes that extend it.
 * responseCode is an int, so it reads 0 whenever it was never set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private int responseCode;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
