/*
 * Holds four string results on top of BaseResponse: log and transaction identifiers, a contract
 * file value and a description. Each starts null and has a plain getter and setter.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class ChangeSimPreviewResponse extends BaseResponse {

    private String logId;

    private String tranId;

    /**
     * Kept as a String, so any decoding of the contract file is left to the code that reads it.
     */
    private String fileContract;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getFileContract() {
        return fileContract;
    }

    public void setFileContract(final String fileContract) {
        this.fileContract = fileContract;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(final String logId) {
        this.logId = logId;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(final String tranId) {
        this.tranId = tranId;
    }

}
