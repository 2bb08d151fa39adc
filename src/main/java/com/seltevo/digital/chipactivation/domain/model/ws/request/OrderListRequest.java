/*
 * Adds one String, requestOrderType, to BaseRequest. Its accessors store and return the value
 * unchanged, null included.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class OrderListRequest extends BaseRequest {

    private String requestOrderType;

    public String getRequestOrderType() {
        return requestOrderType;
    }

    public void setRequestOrderType(String requestOrderType) {
        this.requestOrderType = requestOrderType;
    }

}
