/*
 * Holds the data gathered for one subscriber activation as a plain mutable bean: personal and
 * contact details, address and coverage location, order and porting identifiers, fingerprint
 * values, product data and consent flags. Callers fill it through setters in any order and read it
 * back through getters. No method depends on another or checks a value. Most getters return the
 * stored reference unchanged, null included; four coverage location getters turn null into an
 * empty string, and five consent flags start as "0". There is no synchronization, so concurrent
 * writers must coordinate outside the class.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so default Java serialization writes them all. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields changes it for previously written data.
 */
public class SubActiveInfo implements Serializable {
    /**
     * Amounts, dates and identifiers are all kept as text, so nothing is parsed or format-checked
     * here; birthDate or applicationDate returns exactly the string the caller set.
     */
    private String fullName;
    private String email;
    private String contactName;
    private String amount;
    private String birthDate;
    private String dni;
    private String reasonId;
    private String newProductCode;
    private String contactNumber;
    private String productname;
    private String province;
    private String district;
    /**
     * The field is named precint, while the coverage counterpart is coveragePrecinct. They are
     * independent, and getPrecint, unlike getCoveragePrecinct, can return null.
     */
    private String precint;
    private String customerAddress;
    /**
     * coverage and the two coveragreAgreement fields get no null fallback, so their getters return
     * null until set, unlike ccpp and the three coverage location fields below.
     */
    private String coverage;
    private String coveragreAgreement1;
    private String coveragreAgreement2;
    /**
     * ccpp and the next three fields stay null until set, but their getters substitute "", so
     * readers can concatenate or compare them without a null check.
     */
    private String ccpp;
    private String coverageProvince;
    private String coverageDistrict;
    private String coveragePrecinct;
    private String requestOrderType;
    private String applicationDate;
    private String currentOperator;
    private String currentTypeOfLine;
    private String company;
    private String docType;
    private String leftHandIndex;
    private String rightHandIndex;
    private String model;
    private String requestOrderId;
    private String connectionType;
    private String portType;
    private String portTypeName;
    /**
     * The five consent flags start as the string "0" rather than null, so reading one before any
     * setter returns "0". A setter can still store null, and the getter then returns null because
     * it applies no fallback.
     */
    private String ads = "0";
    private String partnerAds = "0";
    private String allowProtectData = "0";
    private String allowReceiveAdvertising = "0";
    private String allowReceiveInformation = "0";
    private String cusId;
    private String portNumber;
    private String serialSim;
    private String transactionID;
    /**
     * As a primitive this is false until setValidedFinger(true) runs and can never be null, unlike
     * the string fields.
     */
    private boolean isValidedFinger;
    private String linkCondition;
    private String requestOrderCode;
    private String activeType;
    private String dateOfCutOffPreDataSub;
    private String additionalId;
    /**
     * This is also a primitive defaulting to false, but its accessors are getIsActiveBySerial and
     * setIsActiveBySerial rather than an is-prefixed pair.
     */
    private boolean isActiveBySerial;
    private String fingerProb;
    private String handSelected;
    private String viewContractRequestId;
    private String portingRequestId;

    /**
     * contractLanguage is declared below its accessors; declaration order has no effect in Java,
     * and the value is null until set.
     */
    public String getContractLanguage() {
        return contractLanguage;
    }

    public void setContractLanguage(String contractLanguage) {
        this.contractLanguage = contractLanguage;
    }

    private String contractLanguage;

    /**
     * Bean introspection sees this pair as property isActiveBySerial, whereas
     * isValidedFinger/setValidedFinger expose property validedFinger for the field
     * isValidedFinger. Tools that map by accessor and tools that map by field name therefore use
     * different keys for that second flag.
     */
    public boolean getIsActiveBySerial() {
        return isActiveBySerial;
    }

    public void setIsActiveBySerial(boolean activeBySerial) {
        isActiveBySerial = activeBySerial;
    }

    public String getAdditionalId() {
        return additionalId;
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public String getDateOfCutOffPreDataSub() {
        return dateOfCutOffPreDataSub;
    }

    public void setDateOfCutOffPreDataSub(String dateOfCutOffPreDataSub) {
        this.dateOfCutOffPreDataSub = dateOfCutOffPreDataSub;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    /**
     * requestOrderCode and requestOrderId are separate fields. Nothing here keeps them consistent,
     * so callers must set whichever one the consumer reads.
     */
    public String getRequestOrderCode() {
        return requestOrderCode;
    }

    public void setRequestOrderCode(String requestOrderCode) {
        this.requestOrderCode = requestOrderCode;
    }

    public String getFingerProb() {
        return fingerProb;
    }

    public void setFingerProb(String fingerProb) {
        this.fingerProb = fingerProb;
    }

    public String getHandSelected() {
        return handSelected;
    }

    public void setHandSelected(String handSelected) {
        this.handSelected = handSelected;
    }

    /**
     * portType and portTypeName are stored independently; setting one does not fill in the other.
     */
    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getViewContractRequestId() {
        return viewContractRequestId;
    }

    public void setViewContractRequestId(String viewContractRequestId) {
        this.viewContractRequestId = viewContractRequestId;
    }

    public String getPortingRequestId() {
        return portingRequestId;
    }

    public void setPortingRequestId(String portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setRequestOrderType(String requestOrderType) {
        this.requestOrderType = requestOrderType;
    }

    public void setCurrentOperator(String currentOperator) {
        this.currentOperator = currentOperator;
    }

    public void setCurrentTypeOfLine(String currentTypeOfLine) {
        this.currentTypeOfLine = currentTypeOfLine;
    }

    public String getRequestOrderType() {
        return requestOrderType;
    }

    public String getCurrentOperator() {
        return currentOperator;
    }

    public String getCurrentTypeOfLine() {
        return currentTypeOfLine;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDocType() {
        return docType;
    }

    public String getCompany() {
        return company;
    }

    public String getProductname() {
        return productname;
    }

    public String getAmount() {
        return amount;
    }

    public String getLinkCondition() {
        return linkCondition;
    }

    public void setLinkCondition(String linkCondition) {
        this.linkCondition = linkCondition;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * The result is false both when validation was set false and when the setter never ran,
     * because the primitive cannot tell those two cases apart.
     */
    public boolean isValidedFinger() {
        return isValidedFinger;
    }

    public void setValidedFinger(boolean validedFinger) {
        isValidedFinger = validedFinger;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public void setRightHandIndex(String rightHandIndex) {
        this.rightHandIndex = rightHandIndex;
    }

    public void setLeftHandIndex(String leftHandIndex) {
        this.leftHandIndex = leftHandIndex;
    }

    public String getRightHandIndex() {
        return rightHandIndex;
    }

    public String getLeftHandIndex() {
        return leftHandIndex;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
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

    /**
     * A fresh instance returns "0" from the field initializer; otherwise this returns whatever
     * setAds last stored, null included.
     */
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

    public String getPrecint() {
        return precint;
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

    public String getAllowReceiveInformation() {
        return allowReceiveInformation;
    }

    /**
     * With ccpp never set this returns "", and after setCcpp("A1") it returns "A1". An explicitly
     * stored "" comes back unchanged, so it cannot be told apart from an unset value.
     */
    public String getCcpp() {
        return ccpp == null ? "" : ccpp;
    }

    /**
     * This uses the same fallback as getCcpp, so it never returns null, unlike getProvince.
     * getCoverageDistrict and getCoveragePrecinct below behave the same way.
     */
    public String getCoverageProvince() {
        return coverageProvince == null ? "" : coverageProvince;
    }

    public String getCoverageDistrict() {
        return coverageDistrict == null ? "" : coverageDistrict;
    }

    public String getCoveragePrecinct() {
        return coveragePrecinct == null ? "" : coveragePrecinct;
    }

    public String getModel() {
        return model;
    }

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getSerialSim() {
        return serialSim;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public String getPortTypeName() {
        return portTypeName;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public String getFullName() {
        return fullName;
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

    /**
     * This overwrites the "0" default; passing null leaves getAds returning null from then on.
     */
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

    public void setPrecint(String precint) {
        this.precint = precint;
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

    public void setAllowReceiveInformation(String allowReceiveInformation) {
        this.allowReceiveInformation = allowReceiveInformation;
    }

    /**
     * Null is accepted and kept in the field. Field-based serialization then writes null while
     * getCcpp still reports "", so the two views can differ.
     */
    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    public void setCoverageProvince(String coverageProvince) {
        this.coverageProvince = coverageProvince;
    }

    public void setCoverageDistrict(String coverageDistrict) {
        this.coverageDistrict = coverageDistrict;
    }

    public void setCoveragePrecinct(String coveragePrecinct) {
        this.coveragePrecinct = coveragePrecinct;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * The serial is stored as given; it does not touch isActiveBySerial, which must be set on its
     * own.
     */
    public void setSerialSim(String serialSim) {
        this.serialSim = serialSim;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setPortTypeName(String portTypeName) {
        this.portTypeName = portTypeName;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
