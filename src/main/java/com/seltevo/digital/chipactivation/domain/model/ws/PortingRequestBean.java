/*
 * Mutable flat record of one porting request: the no-argument constructor leaves every field null,
 * and each field is then set and read through its own setter and getter with no checks or
 * conversion. Most values are Strings, including the dates consultDate, createDate and inputDate;
 * getsimDate alone is an XMLGregorianCalendar, and the four identifiers contractId,
 * portingRequestId, reasonId and requestId are boxed Longs. Instances are gathered in the
 * listPortingRequest of MnpSmartphoneOutput. Unlike OrderSub, this class does not implement
 * Serializable, and none of its getters replaces null with an empty string.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

import javax.xml.datatype.XMLGregorianCalendar;

public class PortingRequestBean {
    /**
     * Several fields share one declaration here, but each still has its own getter and setter, so
     * a name added to one of these lists is unreachable from outside until matching accessors are
     * written.
     */
    private String code,consultDate,contactPhone,createDate,custName,departmentCode,departmentLive,description,district;
    /**
     * Each request carries its own errorMessage and errorMessageCode, separate from the
     * description and errorCodeMNP on MnpSmartphoneOutput; nothing in these classes links the two
     * levels.
     */
    private String districtLive,dni,email,errorMessage,errorMessageCode;
    /**
     * XMLGregorianCalendar is mutable, and this field holds whatever instance was set, so the bean
     * shares that object with every caller that touches it.
     */
    private XMLGregorianCalendar getsimDate;

    /**
     * inputDate and the other String dates are free text, so ordering them against getsimDate, or
     * against each other, means parsing the strings first.
     */
    private String inputDate,namePromotion,nameReason,operatorName;
    private String portNumber,portabilityType;
    private String productCode,promotionCode,provinceCode,provinceLive;
    private String repreDni,repreName;
    private String serialHandset,serialSim,serviceType,sourceOperator,sourcePaymentType;
    /**
     * status is a String here, while OrderSub keeps its status as a Long, so values copied between
     * the two need a conversion that can fail on non-numeric text.
     */
    private String staffCode,stateCode,status,statusDescription;


    /**
     * These boxed Longs start null, and unboxing one into a long before a value has been set
     * throws NullPointerException.
     */
    private Long contractId, portingRequestId,reasonId,requestId;

    public PortingRequestBean() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConsultDate(String consultDate) {
        this.consultDate = consultDate;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDepartmentLive(String departmentLive) {
        this.departmentLive = departmentLive;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictLive(String districtLive) {
        this.districtLive = districtLive;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorMessageCode(String errorMessageCode) {
        this.errorMessageCode = errorMessageCode;
    }

    /**
     * Keeps the passed calendar itself, not a copy, so later changes the caller makes to it show
     * through getGetsimDate.
     */
    public void setGetsimDate(XMLGregorianCalendar getsimDate) {
        this.getsimDate = getsimDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setNamePromotion(String namePromotion) {
        this.namePromotion = namePromotion;
    }

    public void setNameReason(String nameReason) {
        this.nameReason = nameReason;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setPortabilityType(String portabilityType) {
        this.portabilityType = portabilityType;
    }

    public void setPortingRequestId(Long portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceLive(String provinceLive) {
        this.provinceLive = provinceLive;
    }

    public void setReasonId(Long reasonId) {
        this.reasonId = reasonId;
    }

    public void setRepreDni(String repreDni) {
        this.repreDni = repreDni;
    }

    public void setRepreName(String repreName) {
        this.repreName = repreName;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public void setSerialHandset(String serialHandset) {
        this.serialHandset = serialHandset;
    }

    public void setSerialSim(String serialSim) {
        this.serialSim = serialSim;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSourceOperator(String sourceOperator) {
        this.sourceOperator = sourceOperator;
    }

    public void setSourcePaymentType(String sourcePaymentType) {
        this.sourcePaymentType = sourcePaymentType;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getCode() {
        return code;
    }

    public String getConsultDate() {
        return consultDate;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustName() {
        return custName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentLive() {
        return departmentLive;
    }

    public String getDescription() {
        return description;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictLive() {
        return districtLive;
    }

    public String getDni() {
        return dni;
    }

    public String getEmail() {
        return email;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorMessageCode() {
        return errorMessageCode;
    }

    /**
     * Returns the stored calendar instance, so a caller that modifies the result changes this
     * bean's getsimDate as well.
     */
    public XMLGregorianCalendar getGetsimDate() {
        return getsimDate;
    }

    public String getInputDate() {
        return inputDate;
    }

    public String getNamePromotion() {
        return namePromotion;
    }

    public String getNameReason() {
        return nameReason;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Returns null when unset, whereas OrderSub.getPortNumber returns an empty string for the same
     * case.
     */
    public String getPortNumber() {
        return portNumber;
    }

    public String getPortabilityType() {
        return portabilityType;
    }

    public Long getPortingRequestId() {
        return portingRequestId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceLive() {
        return provinceLive;
    }

    public Long getReasonId() {
        return reasonId;
    }

    public String getRepreDni() {
        return repreDni;
    }

    public String getRepreName() {
        return repreName;
    }

    public Long getRequestId() {
        return requestId;
    }

    public String getSerialHandset() {
        return serialHandset;
    }

    /**
     * Returns null when unset, unlike OrderSub.getSerialSim, which substitutes an empty string;
     * after a null copied from here into OrderSub, that getter still yields an empty string.
     */
    public String getSerialSim() {
        return serialSim;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSourceOperator() {
        return sourceOperator;
    }

    public String getSourcePaymentType() {
        return sourcePaymentType;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }
}
