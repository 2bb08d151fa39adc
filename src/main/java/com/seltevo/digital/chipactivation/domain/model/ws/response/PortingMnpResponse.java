/*
 * Holds four strings on top of BaseResponse: a bill cycle start, a description, an MNP error code
 * and a transaction code. Each is null until set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class PortingMnpResponse extends BaseResponse {

    /**
     * Stored as a String, so its date format is not checked here.
     */
    private String billCycleFrom;

    private String description;

    private String errorCodeMNP;

    private String transCode;

    /**
     * Leaves every field null, so readers must handle a reply that omits any of them.
     */
    public PortingMnpResponse() {
    }

    public String getBillCycleFrom() {
        return billCycleFrom;
    }

    public void setBillCycleFrom(final String billCycleFrom) {
        this.billCycleFrom = billCycleFrom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getErrorCodeMNP() {
        return errorCodeMNP;
    }

    public void setErrorCodeMNP(final String errorCodeMNP) {
        this.errorCodeMNP = errorCodeMNP;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(final String transCode) {
        this.transCode = transCode;
    }

}
