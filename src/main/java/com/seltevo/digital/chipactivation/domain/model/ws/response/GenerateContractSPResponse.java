/*
 * Maps a JSON reply with the keys tranId, logId, fileContract and description onto fields of the
 * same names through Gson annotations, on top of BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateContractSPResponse extends BaseResponse {

    /**
     * Unlike the String transaction ids in the other contract responses, tranId is an int. When
     * the key is absent it stays 0, and Gson fails on a value it cannot read as a number.
     */
    @SerializedName("tranId")
    @Expose
    private int tranId;

    @SerializedName("logId")
    @Expose
    private String logId;

    @SerializedName("fileContract")
    @Expose
    private String fileContract;

    @SerializedName("description")
    @Expose
    private String description;

    public int getTranId() {
        return tranId;
    }

    public void setTranId(final int tranId) {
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
