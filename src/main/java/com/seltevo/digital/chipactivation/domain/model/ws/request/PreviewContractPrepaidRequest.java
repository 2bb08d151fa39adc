/*
 * Extends BaseRequest with the choices for a prepaid contract preview: an isdn, a product code, a
 * contract language and advertising options.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class PreviewContractPrepaidRequest extends BaseRequest {
    /**
     * blockAdultAds is kept as a String while the related ad options below are ints, so callers
     * set it in a different form from its neighbours.
     */
    private String blockAdultAds;
    /**
     * The three int fields default to 0 when never set, so a request built without calling their
     * setters carries 0 for each.
     */
    private int typeContract;
    private int isSeltevoAds;
    private int isPartnerAds;
    private String isdn;
    private String productCode;
    private String contractLanguage;

    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }

    public int getTypeContract() {
        return typeContract;
    }

    public void setTypeContract(int typeContract) {
        this.typeContract = typeContract;
    }

    public int getIsSeltevoAds() {
        return isSeltevoAds;
    }

    public void setIsSeltevoAds(int isSeltevoAds) {
        this.isSeltevoAds = isSeltevoAds;
    }

    public int getIsPartnerAds() {
        return isPartnerAds;
    }

    public void setIsPartnerAds(int isPartnerAds) {
        this.isPartnerAds = isPartnerAds;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getContractLanguage() {
        return contractLanguage;
    }

    public void setContractLanguage(String contractLanguage) {
        this.contractLanguage = contractLanguage;
    }
}
