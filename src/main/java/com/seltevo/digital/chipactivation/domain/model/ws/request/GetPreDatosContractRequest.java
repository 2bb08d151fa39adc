/*
 * Holds the customer, product, location, coverage, consent and language values sent in one
 * request, all as strings on top of BaseRequest. Fields are set in any order, and nothing is
 * derived, defaulted or checked, so each one is null until its setter runs. Several fields mirror
 * SubActiveInfo, but some differ in name or default, so a copy between them must handle each field
 * explicitly.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetPreDatosContractRequest extends BaseRequest {
    /**
     * SubActiveInfo keeps the matching value as fullName, so a copy goes from getFullName to
     * setCustName.
     */
    private String custName;
    private String docType;
    private String company;
    /**
     * No SubActiveInfo field has this name, so it has to be supplied separately.
     */
    private String service;
    private String productname;
    private String amount;
    private String province;
    private String district;
    /**
     * SubActiveInfo stores its counterpart as precint, so a copy goes from getPrecint to
     * setPrecinct.
     */
    private String precinct;
    /**
     * SubActiveInfo has no ubigeoCode field; callers copying from it must provide this value on
     * their own.
     */
    private String ubigeoCode;
    private String requestOrderType;
    private String coverage;
    /**
     * The coveragreAgreement spelling matches SubActiveInfo, so those getters map straight across.
     */
    private String coveragreAgreement1;
    private String coveragreAgreement2;
    /**
     * Unlike SubActiveInfo, where ads and partnerAds start as "0", these have no default and stay
     * null unless copied or set.
     */
    private String ads;
    private String partnerAds;
    private String portNumber;
    /**
     * SubActiveInfo has newProductCode and productname but no productCode, so this value needs its
     * own source.
     */
    private String productCode;
    private String contractLanguage;

    /**
     * blockAdultAds has no counterpart in SubActiveInfo and is declared below these accessors; it
     * is null until setBlockAdultAds runs.
     */
    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }

    private String blockAdultAds;

    /**
     * This matches SubActiveInfo's contractLanguage field by name, so the value copies across
     * directly.
     */
    public String getContractLanguage() {
        return contractLanguage;
    }

    public void setContractLanguage(String contractLanguage) {
        this.contractLanguage = contractLanguage;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPrecinct(String precinct) {
        this.precinct = precinct;
    }

    public void setUbigeoCode(String ubigeoCode) {
        this.ubigeoCode = ubigeoCode;
    }

    public void setRequestOrderType(String requestOrderType) {
        this.requestOrderType = requestOrderType;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setCoveragreAgreement1(String coveragreAgreement1) {
        this.coveragreAgreement1 = coveragreAgreement1;
    }

    public void setCoveragreAgreement2(String coveragreAgreement2) {
        this.coveragreAgreement2 = coveragreAgreement2;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getCustName() {
        return custName;
    }

    public String getDocType() {
        return docType;
    }

    public String getCompany() {
        return company;
    }

    public String getService() {
        return service;
    }

    public String getProductname() {
        return productname;
    }

    public String getAmount() {
        return amount;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getPrecinct() {
        return precinct;
    }

    public String getUbigeoCode() {
        return ubigeoCode;
    }

    public String getRequestOrderType() {
        return requestOrderType;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getCoveragreAgreement1() {
        return coveragreAgreement1;
    }

    public String getCoveragreAgreement2() {
        return coveragreAgreement2;
    }

    public String getAds() {
        return ads;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public String getPortNumber() {
        return portNumber;
    }

    /**
     * This returns null unless setProductCode ran; there is no fallback to productname or any
     * other field.
     */
    public String getProductCode() {
        return productCode;
    }
}
