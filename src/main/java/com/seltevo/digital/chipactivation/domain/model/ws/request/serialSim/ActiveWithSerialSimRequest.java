/*
 * Gathers the values for an activation request keyed by a SIM serial on top of the BaseRequest
 * fields. These are the line's isdn and product code, the customer's identity, contact data, birth
 * date and address, and two sets of province, district and precinct values. It also holds
 * advertising and data-use consent values, plus a serial and an isPre value. Every field is a
 * String with a plain getter and setter, so nothing is validated, parsed or defaulted here.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim;

import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;

public class ActiveWithSerialSimRequest extends BaseRequest {
    private String isdn;
    /**
     * idType and idNo are separate from the dni inherited from BaseRequest, so each must be set on
     * its own.
     */
    private String idType;
    private String idNo;
    private String email;
    private String contactNumber;
    /**
     * birthDate is free text whose format is whatever the caller writes. CustomerInfoResponse also
     * holds a birthDate String that can be passed straight across.
     */
    private String birthDate;
    /**
     * province, precinct and district share names and the String type with fields of
     * CustomerInfoResponse and Area, so values copy across without conversion.
     */
    private String province;
    private String precinct;
    private String district;
    private String customerAddress;
    /**
     * ads, partnerAds and blockAdultAds are all Strings here. PreviewContractPrepaidRequest holds
     * its isSeltevoAds and isPartnerAds options as ints, so a value moved between the two requests
     * needs converting.
     */
    private String ads;
    private String partnerAds;
    private String blockAdultAds;
    /**
     * The coverage group, coverage plus its own district, precinct and province, is separate from
     * the customer address fields above, so the two locations can differ.
     */
    private String coverage;
    private String coverageDistrict;
    private String coveragePrecinct;
    private String coverageProvince;
    private String ccpp;
    /**
     * The accessors follow the coveragreAgreement spelling of these fields, so renaming one means
     * changing the field, getter and setter together.
     */
    private String coveragreAgreement1;
    private String coveragreAgreement2;
    /**
     * newProductCode is distinct from the productCode that ValidateSerialSimResponse returns;
     * nothing here copies one into the other.
     */
    private String newProductCode;
    /**
     * The three allow fields hold consent answers as Strings and are null when never set.
     */
    private String allowProtectData;
    private String allowReceiveAdvertising;
    private String allowReceiveInformation;
    /**
     * serial shares its name and String type with the serial of ValidateSerialSimRequest and
     * ValidateSerialSimResponse.
     */
    private String serial;
    /**
     * isPre is a String, not a boolean, so any yes or no it carries is text.
     */
    private String isPre;

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPrecinct() {
        return precinct;
    }

    public void setPrecinct(String precinct) {
        this.precinct = precinct;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getPartnerAds() {
        return partnerAds;
    }

    public void setPartnerAds(String partnerAds) {
        this.partnerAds = partnerAds;
    }

    public String getBlockAdultAds() {
        return blockAdultAds;
    }

    public void setBlockAdultAds(String blockAdultAds) {
        this.blockAdultAds = blockAdultAds;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getCoverageDistrict() {
        return coverageDistrict;
    }

    public void setCoverageDistrict(String coverageDistrict) {
        this.coverageDistrict = coverageDistrict;
    }

    public String getCoveragePrecinct() {
        return coveragePrecinct;
    }

    public void setCoveragePrecinct(String coveragePrecinct) {
        this.coveragePrecinct = coveragePrecinct;
    }

    public String getCoverageProvince() {
        return coverageProvince;
    }

    public void setCoverageProvince(String coverageProvince) {
        this.coverageProvince = coverageProvince;
    }

    public String getCcpp() {
        return ccpp;
    }

    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    public String getCoveragreAgreement1() {
        return coveragreAgreement1;
    }

    public void setCoveragreAgreement1(String coveragreAgreement1) {
        this.coveragreAgreement1 = coveragreAgreement1;
    }

    public String getCoveragreAgreement2() {
        return coveragreAgreement2;
    }

    public void setCoveragreAgreement2(String coveragreAgreement2) {
        this.coveragreAgreement2 = coveragreAgreement2;
    }

    public String getNewProductCode() {
        return newProductCode;
    }

    public void setNewProductCode(String newProductCode) {
        this.newProductCode = newProductCode;
    }

    public String getAllowProtectData() {
        return allowProtectData;
    }

    public void setAllowProtectData(String allowProtectData) {
        this.allowProtectData = allowProtectData;
    }

    public String getAllowReceiveAdvertising() {
        return allowReceiveAdvertising;
    }

    public void setAllowReceiveAdvertising(String allowReceiveAdvertising) {
        this.allowReceiveAdvertising = allowReceiveAdvertising;
    }

    public String getAllowReceiveInformation() {
        return allowReceiveInformation;
    }

    public void setAllowReceiveInformation(String allowReceiveInformation) {
        this.allowReceiveInformation = allowReceiveInformation;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getIsPre() {
        return isPre;
    }

    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }
}
