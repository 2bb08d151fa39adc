/*
 * Adds one ubigeoCode string to BaseRequest, which Gson writes under the key ubigeoCode. The
 * explicit no-argument constructor gives reflective creation an empty instance.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckCoverageRequest extends BaseRequest {

    public CheckCoverageRequest() {
    }

    @Expose
    @SerializedName("ubigeoCode")
    private String ubigeoCode;

    public String getUbigeoCode() {
        return ubigeoCode;
    }

    public void setUbigeoCode(String ubigeoCode) {
        this.ubigeoCode = ubigeoCode;
    }
}
