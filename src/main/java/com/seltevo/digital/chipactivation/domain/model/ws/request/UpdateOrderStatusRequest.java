/*
 * Extends BaseRequest with a requestOrderId plus a description and errorCode, the same pair of
 * String fields BestFinger has.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class UpdateOrderStatusRequest extends BaseRequest {
    private String description;
    private String errorCode;
    /**
     * Held as a String, so an order id is passed as text without parsing.
     */
    private String requestOrderId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }
}
