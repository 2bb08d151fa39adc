/*
 * Adds two String fields to BaseRequest, idNoOrderCode and requestOrderType, each stored and
 * returned unchanged by its accessors.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class ReasonChangeSimRequest extends BaseRequest {

    private String idNoOrderCode;
    /**
     * Shares its name with the field in OrderListRequest, so with a default Gson both classes
     * serialize it under the same key.
     */
    private String requestOrderType;

    public String getIdNoOrderCode() {
        return idNoOrderCode;
    }

    public void setIdNoOrderCode(String idNoOrderCode) {
        this.idNoOrderCode = idNoOrderCode;
    }

    public String getRequestOrderType() {
        return requestOrderType;
    }

    public void setRequestOrderType(String requestOrderType) {
        this.requestOrderType = requestOrderType;
    }

}
