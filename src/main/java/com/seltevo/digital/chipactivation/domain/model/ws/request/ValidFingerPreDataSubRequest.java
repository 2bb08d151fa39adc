/*
 * Adds one String, requestOrderId, to BaseRequest, read and written through plain accessors with
 * no checks.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class ValidFingerPreDataSubRequest extends BaseRequest {

    private String requestOrderId;

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }
}
