/*
 * Maps a JSON reply with the keys tranId, logId, fileContract and description onto String fields
 * through Gson annotations, on top of BaseResponse. Each field is null when its key is absent.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetViewContractResponse extends BaseResponse {

    /**
     * Kept as a String, so Gson reads either a numeric or a text id without conversion, unlike the
     * int tranId of GenerateContractSPResponse.
     */
    @SerializedName("tranId")
    @Expose
    private String tranId;

    @SerializedName("logId")
    @Expose
    private String logId;

    /**
     * fileContract is stored as received, and any decoding is left to the caller.
     */
    @SerializedName("fileContract")
    @Expose
    private String fileContract;

    @SerializedName("description")
    @Expose
    private String description;

    public String getTranId() {
        return tranId;
    }

    public void setTranId(final String tranId) {
        this.tranId = tranId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(final String logId) {
        this.logId = logId;
    }

    public String getFileContract() {
        return fileContract;
    }

    public void setFileContract(final String fileContract) {
        this.fileContract = fileContract;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

}
