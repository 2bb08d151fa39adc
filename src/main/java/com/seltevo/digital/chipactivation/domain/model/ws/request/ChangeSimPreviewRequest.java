/*
 * Adds isdn, newSerial and requestOrderId strings to BaseRequest, each stored as given and null
 * until its setter runs.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class ChangeSimPreviewRequest extends BaseRequest {
    private String isdn;
    /**
     * ChangeSimRequest names its serial field serialSim, so mapping by field name between the two
     * types will not carry this value across.
     */
    private String newSerial;
    private String requestOrderId;
    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getNewSerial() {
        return newSerial;
    }

    public void setNewSerial(String newSerial) {
        this.newSerial = newSerial;
    }
}
