/*
 * Adds four strings to BaseRequest, each marked @Expose and @SerializedName with its own field
 * name, so the JSON keys equal the field names. All stay null until set, and no value is checked.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateContractSPRequest extends BaseRequest {

    @Expose
    @SerializedName("portingRequestSmId")
    private String portingRequestSmId;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("partnerAds")
    private String partnerAds;
    @Expose
    @SerializedName("ads")
    private String ads;

    public String getPortingRequestSmId() {
        return portingRequestSmId;
    }

    public void setPortingRequestSmId(String portingRequestSmId) {
        this.portingRequestSmId = portingRequestSmId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }
}
