/*
 * Extends BaseResponse with a transCode, a description and a billCycleFrom value, each a String.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class PreActivationResponse extends BaseResponse {
    private String transCode;
    private String description;
    /**
     * billCycleFrom is text, not a date object, so any date it holds must be parsed by whoever
     * reads it.
     */
    private String billCycleFrom;

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBillCycleFrom() {
        return billCycleFrom;
    }

    public void setBillCycleFrom(String billCycleFrom) {
        this.billCycleFrom = billCycleFrom;
    }
}
