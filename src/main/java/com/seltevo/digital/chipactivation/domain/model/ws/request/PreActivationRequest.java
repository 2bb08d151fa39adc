/*
 * Gathers the customer, contact, coverage, consent and product values for a pre-activation call as
 * String fields on top of BaseRequest, set and read through plain accessors. It is also
 * Serializable, so instances can pass through Java serialization as well as JSON. Without Gson
 * annotations, a default Gson keys the JSON by field name, so newProductCode and customerAddress
 * go out under those names rather than under the productCode and home keys of PortingMnpRequest.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and objects serialized before the change then
 * fail to deserialize with InvalidClassException. BaseRequest's own state is included only if
 * BaseRequest is itself Serializable.
 */
public class PreActivationRequest extends BaseRequest implements Serializable {

    private String email;

    private String contactNumber;

    private String isdn;

    private String coverage;

    /**
     * Named coveragreAgreement1 and coveragreAgreement2, as in the other request classes, so with
     * a default Gson the keys match theirs.
     */
    private String coveragreAgreement1;

    private String coveragreAgreement2;

    /**
     * Named newProductCode rather than productCode, so this value is sent under a different key
     * from the one in PortingMnpRequest and GetViewContractRequest.
     */
    private String newProductCode;

    private String reasonId;

    private String customerAddress;

    private String district;

    private String province;

    /**
     * Spelled precinct, matching PortingMnpRequest rather than the precint field of
     * GetViewContractRequest.
     */
    private String precinct;

    private String ccpp;

    private String allowProtectData;

    private String allowReceiveAdvertising;

    private String coverageProvince;

    private String coveragePrecinct;

    private String coverageDistrict;

    private String ads;

    private String partnerAds;

    private String birthDate;

    /**
     * isPre and blockAdultAds are plain Strings, so whatever text is set here is what gets sent,
     * as in PostActivationRequest.
     */
    private String isPre;
    private String blockAdultAds;
    private String requestOrderId;
    private String language;

    /**
     * additionalId appears only in this class among these requests.
     */
    private String additionalId;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAdditionalId() {
        return additionalId;
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    /**
     * Setters are grouped before the getters and each one only assigns. No field is derived from
     * another, so each of the 26 values must be set separately.
     */
    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setNewProductCode(String newProductCode) {
        this.newProductCode = newProductCode;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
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

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setAllowProtectData(String allowProtectData) {
        this.allowProtectData = allowProtectData;
    }

    public void setAllowReceiveAdvertising(String allowReceiveAdvertising) {
        this.allowReceiveAdvertising = allowReceiveAdvertising;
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

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }

    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    /**
     * The coverage location setters are independent of setProvince, setDistrict and setPrecinct,
     * so setting one group leaves the other null.
     */
    public void setCoverageProvince(String coverageProvince) {
        this.coverageProvince = coverageProvince;
    }

    public void setCoverageDistrict(String coverageDistrict) {
        this.coverageDistrict = coverageDistrict;
    }

    public void setCoveragePrecinct(String coveragePrecinct) {
        this.coveragePrecinct = coveragePrecinct;
    }

    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }

    public String getIsdn() {
        return isdn;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getNewProductCode() {
        return newProductCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAds() {
        return ads;
    }

    public String getPartnerAds() {
        return partnerAds;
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

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getAllowProtectData() {
        return allowProtectData;
    }

    public String getAllowReceiveAdvertising() {
        return allowReceiveAdvertising;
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

    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public String getCcpp() {
        return ccpp;
    }

    public String getCoverageProvince() {
        return coverageProvince;
    }

    public String getCoverageDistrict() {
        return coverageDistrict;
    }

    public String getCoveragePrecinct() {
        return coveragePrecinct;
    }

    /**
     * Returns null until setIsPre has been called, and Gson then omits the field by default.
     */
    public String getIsPre() {
        return isPre;
    }
}
