/*
 * Holds a transaction code, a description and a bill cycle start as strings on top of
 * BaseResponse. These are the same fields as PortingMnpResponse, minus the MNP error code.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class PostActivationResponse extends BaseResponse {

    private String transCode;
    private String description;
    /**
     * Stored as a String with no date parsing, and null until set.
     */
    private String billCycleFrom;

    public PostActivationResponse() {
    }

    public String getDescription() {
        return description;
    }

    public String getBillCycleFrom() {
        return billCycleFrom;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setBillCycleFrom(final String billCycleFrom) {
        this.billCycleFrom = billCycleFrom;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(final String transCode) {
        this.transCode = transCode;
    }

}
