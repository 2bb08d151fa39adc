/*
 * Bean of String fields sent as JSON. Each field has @Expose and an explicit @SerializedName key
 * equal to its own name, so every field is serialized whether or not the Gson instance is limited
 * to exposed fields. Fields stay null until set, and Gson leaves null fields out of its output by
 * default. Compared with GetViewContractRequest, it adds porting, coverage-location, app,
 * area-code and serial fields, and it names its contact fields contactNumber and email.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortingMnpRequest extends BaseRequest {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("ccpp")
    private String ccpp;

    @Expose
    @SerializedName("coverage")
    private String coverage;

    /**
     * These two keys keep the same coveragreAgreement spelling as in GetViewContractRequest and
     * PreActivationRequest, so all three classes send identical keys for them.
     */
    @Expose
    @SerializedName("coveragreAgreement1")
    private String coveragreAgreement1;

    @Expose
    @SerializedName("coveragreAgreement2")
    private String coveragreAgreement2;

    @Expose
    @SerializedName("productCode")
    private String productCode;

    @Expose
    @SerializedName("reasonId")
    private String reasonId;

    @Expose
    @SerializedName("district")
    private String district;

    @Expose
    @SerializedName("province")
    private String province;

    /**
     * The key is spelled precinct here, unlike the precint key of GetViewContractRequest, and its
     * accessors are getPrecinct and setPrecinct.
     */
    @Expose
    @SerializedName("precinct")
    private String precinct;

    @Expose
    @SerializedName("isdn")
    private String isdn;

    /**
     * isPre is a String, so Gson writes it as a quoted JSON string and never as a JSON boolean.
     */
    @Expose
    @SerializedName("isPre")
    private String isPre;

    @Expose
    @SerializedName("home")
    private String home;

    @Expose
    @SerializedName("requestOrderId")
    private String requestOrderId;

    /**
     * These coverage location fields sit beside province, district and precinct, so a single
     * request can carry two different sets of location values.
     */
    @Expose
    @SerializedName("coveragePrecinct")
    private String coveragePrecinct;

    @Expose
    @SerializedName("coverageProvince")
    private String coverageProvince;

    @Expose
    @SerializedName("coverageDistrict")
    private String coverageDistrict;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("birthDate")
    private String birthDate;

    @Expose
    @SerializedName("partnerAds")
    private String partnerAds;

    @Expose
    @SerializedName("allowReceiveAdvertising")
    private String allowReceiveAdvertising;

    @Expose
    @SerializedName("allowProtectData")
    private String allowProtectData;

    @Expose
    @SerializedName("ads")
    private String ads;

    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;

    /**
     * Same key as the field in MNPGetConsultantStatusRequest. That class has no annotations and
     * relies on its field name, so renaming either field breaks the match.
     */
    @Expose
    @SerializedName("portingRequestId")
    private String portingRequestId;

    @Expose
    @SerializedName("blockAdultAds")
    private String blockAdultAds;

    @Expose
    @SerializedName("app")
    private String app;

    @Expose
    @SerializedName("areaCode")
    private String areaCode;

    /**
     * A single serial key; GetViewContractRequest splits this into deviceSerial and simSerial.
     */
    @Expose
    @SerializedName("serial")
    private String serial;

    /**
     * The accessors map one to one onto the fields with no validation. Their order differs from
     * the field order, which has no effect on the JSON because Gson reads the fields themselves.
     */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPrecinct() {
        return precinct;
    }

    public void setPrecinct(String precinct) {
        this.precinct = precinct;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCoveragreAgreement2() {
        return coveragreAgreement2;
    }

    public void setCoveragreAgreement2(String coveragreAgreement2) {
        this.coveragreAgreement2 = coveragreAgreement2;
    }

    public String getCoveragreAgreement1() {
        return coveragreAgreement1;
    }

    public void setCoveragreAgreement1(String coveragreAgreement1) {
        this.coveragreAgreement1 = coveragreAgreement1;
    }

    public String getCoverageProvince() {
        return coverageProvince;
    }

    public void setCoverageProvince(String coverageProvince) {
        this.coverageProvince = coverageProvince;
    }

    public String getCoveragePrecinct() {
        return coveragePrecinct;
    }

    public void setCoveragePrecinct(String coveragePrecinct) {
        this.coveragePrecinct = coveragePrecinct;
    }

    public String getCoverageDistrict() {
        return coverageDistrict;
    }

    public void setCoverageDistrict(String coverageDistrict) {
        this.coverageDistrict = coverageDistrict;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCcpp() {
        return ccpp;
    }

    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }

    public String getAllowReceiveAdvertising() {
        return allowReceiveAdvertising;
    }

    public void setAllowReceiveAdvertising(String allowReceiveAdvertising) {
        this.allowReceiveAdvertising = allowReceiveAdvertising;
    }

    public String getAllowProtectData() {
        return allowProtectData;
    }

    public void setAllowProtectData(String allowProtectData) {
        this.allowProtectData = allowProtectData;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getPortingRequestId() {
        return portingRequestId;
    }

    public void setPortingRequestId(String portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

    public String getIsPre() {
        return isPre;
    }

    /**
     * Whatever text is passed is kept as it is; nothing here limits it to a fixed set of values.
     */
    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }
}
