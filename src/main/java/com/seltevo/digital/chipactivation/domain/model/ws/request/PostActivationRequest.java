/*
 * Carries eight String fields for a post-activation call on top of BaseRequest. The fields have no
 * Gson annotations, so a default Gson keys the JSON by field name, and a Gson restricted to
 * @Expose writes none of them.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class PostActivationRequest extends BaseRequest {
    private String ads;

    private String partnerAds;

    /**
     * transId appears only in this class among these requests. Its value is stored and returned
     * unchanged.
     */
    private String transId;

    private String requestOrderId;

    private String isdn;

    private String language;

    /**
     * isPre and blockAdultAds are Strings here as in the other request classes, so callers can
     * pass the same text values they use there.
     */
    private String isPre;

    private String blockAdultAds;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    /**
     * Setters and getters are plain assignments and reads, and no field is derived from another,
     * so transId and requestOrderId must each be set on their own.
     */
    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getAds() {
        return ads;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public String getTransId() {
        return transId;
    }

    public String getIsPre() {
        return isPre;
    }

    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }

    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }
}
