/*
 * Holds the values for a view-contract call as a mutable bean: callers fill it through setters,
 * and Gson turns it into JSON, taking each key from the field's @SerializedName. Every field is a
 * String that stays null until it is set, and Gson drops null fields from its output by default,
 * so unset values don't appear in the body. Most fields carry @Expose. The customer address, birth
 * date, order id and contract language fields don't, which matters only when the Gson instance is
 * built to honour @Expose.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetViewContractRequest extends BaseRequest {

    /**
     * ccpp is sent under the same key as in PortingMnpRequest, so a change to this key name
     * applies to both classes.
     */
    @Expose
    @SerializedName("ccpp")
    private String ccpp;


    @Expose
    @SerializedName("contractNo")
    private String contractNo;

    @Expose
    @SerializedName("coverage")
    private String coverage;

    /**
     * The JSON key is spelled exactly like the field, coveragreAgreement1. Renaming the Java field
     * leaves the key unchanged, but editing the annotation string changes what the server
     * receives.
     */
    @Expose
    @SerializedName("coveragreAgreement1")
    private String coveragreAgreement1;

    @Expose
    @SerializedName("coveragreAgreement2")
    private String coveragreAgreement2;

    /**
     * deviceSerial and simSerial are two separate keys here, while PortingMnpRequest sends a
     * single serial key.
     */
    @Expose
    @SerializedName("deviceSerial")
    private String deviceSerial;

    @Expose
    @SerializedName("ip")
    private String ip;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("popularCenter")
    private String popularCenter;

    @Expose
    @SerializedName("custId")
    private String custId;

    @Expose
    @SerializedName("productCode")
    private String productCode;

    @Expose
    @SerializedName("reasonId")
    private String reasonId;

    @Expose
    @SerializedName("simSerial")
    private String simSerial;

    @Expose
    @SerializedName("district")
    private String district;

    /**
     * The key here is precint, while PortingMnpRequest and PreActivationRequest use precinct. The
     * accessors follow the same spelling, so code that copies the value between these classes must
     * call getPrecint here and setPrecinct there.
     */
    @Expose
    @SerializedName("precint")
    private String precint;

    @Expose
    @SerializedName("province")
    private String province;

    @Expose
    @SerializedName("isdn")
    private String isdn;

    @SerializedName("custPrecinct")
    private String custPrecinct;

    @SerializedName("custDistrict")
    private String custDistrict;

    @SerializedName("custProvince")
    private String custProvince;

    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("homeAddress")
    private String homeAddress;

    @SerializedName("requestOrderId")
    private String requestOrderId;

    @SerializedName("contractLanguage")
    private String contractLanguage;

    /**
     * The advertising and data-consent fields are Strings, not booleans, so whatever text the
     * caller sets is sent verbatim as a quoted JSON string, with no conversion by Gson.
     */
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

    /**
     * PortingMnpRequest names the counterparts of contactPhone and contactEmail contactNumber and
     * email, so values copied between the classes have to be mapped by hand.
     */
    @Expose
    @SerializedName("contactPhone")
    private String contactPhone;

    @Expose
    @SerializedName("contactEmail")
    private String contactEmail;

    @Expose
    @SerializedName("blockAdultAds")
    private String blockAdultAds;


    /**
     * Accessors are plain field reads and writes with no validation or trimming, so null and empty
     * strings pass through unchanged. By default an empty string is still serialized, while null
     * is omitted.
     */
    public String getContractLanguage() {
        return contractLanguage;
    }

    public void setContractLanguage(String contractLanguage) {
        this.contractLanguage = contractLanguage;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCustProvince() {
        return custProvince;
    }

    public String getCustDistrict() {
        return custDistrict;
    }

    public String getCustPrecinct() {
        return custPrecinct;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCustProvince(String custProvince) {
        this.custProvince = custProvince;
    }

    public void setCustDistrict(String custDistrict) {
        this.custDistrict = custDistrict;
    }

    public void setCustPrecinct(String custPrecinct) {
        this.custPrecinct = custPrecinct;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPrecint() {
        return precint;
    }

    public void setPrecint(String precint) {
        this.precint = precint;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCcpp() {
        return ccpp;
    }

    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    public String getSimSerial() {
        return simSerial;
    }

    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPopularCenter() {
        return popularCenter;
    }

    public void setPopularCenter(String popularCenter) {
        this.popularCenter = popularCenter;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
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

    /**
     * Gson reads the fields themselves through reflection, so these accessors are for Java callers
     * only and play no part in building the JSON.
     */
    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }
}
