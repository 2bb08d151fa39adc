/*
 * Holds string transaction and log identifiers, a contract file value and a description on top of
 * BaseResponse. All four start null and are set only through the setters.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class GetPreDatosContractResponse extends BaseResponse{
    private String tranId;
    private String logId;
    private String fileContract;
    private String description;

    /**
     * The class carries no serialization annotations, so these four field names are the only names
     * a reflective mapper can match.
     */
    public GetPreDatosContractResponse() {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileContract(String fileContract) {
        this.fileContract = fileContract;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getDescription() {
        return description;
    }

    public String getFileContract() {
        return fileContract;
    }

    public String getLogId() {
        return logId;
    }

    public String getTranId() {
        return tranId;
    }
}
