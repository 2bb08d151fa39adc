/*
 * Adds isdn, serialSim and requestOrderId strings to BaseRequest through plain accessors with no
 * checks; unset fields read as null.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class ChangeSimRequest extends BaseRequest {
    private String isdn;
    private String serialSim;
    private String requestOrderId;

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getSerialSim() {
        return serialSim;
    }

    public void setSerialSim(String serialSim) {
        this.serialSim = serialSim;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }
}
