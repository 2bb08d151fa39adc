/*
 * Serializable, mutable record of one order: 31 String fields covering plan, device, SIM, porting,
 * location and contact data, plus a Long status and a list of PromotionOrder entries, each reached
 * through its own getter and setter. With no constructor declared, the implicit no-argument one
 * leaves every field null. Values are stored exactly as given, with no validation or parsing, so
 * dates and amounts stay free text. Only getSerialSim and getPortNumber alter what they return,
 * turning a null field into an empty string; every other getter can return null.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

import com.seltevo.digital.chipactivation.domain.model.ws.vo.PromotionOrder;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; changing the
 * class's members can change that value and make earlier serialized OrderSub data fail to
 * deserialize.
 */
public class OrderSub implements Serializable {
    private String numOrden;
    private String plan;
    private String model;
    private String connectionType;
    private String serialSim;
    /**
     * Dates such as applicationDate and dateOfCutOffPreDataSub are plain Strings with no format
     * enforced, so comparing or ordering them needs parsing by the caller.
     */
    private String applicationDate;
    private String portNumber;
    private String portReason;
    /**
     * A boxed Long that stays null until a non-null value is set; unboxing a null status into a
     * long throws NullPointerException.
     */
    private Long status;

    private String requestOrderId;
    private String requestOrderType;

    private String province;
    private String district;
    private String precinct;
    private String contactEmail;
    private String contactNumber;
    private String ccpp;

    private String fullName;
    private String portTypeName;

    private String docType;
    private String company;
    private String productname;
    /**
     * Kept as text and never parsed here, so a caller doing arithmetic must convert it and handle
     * null or non-numeric values itself.
     */
    private String amount;

    private String linkCondition;
    /**
     * portType and portTypeName are set independently, and nothing in this class keeps the two in
     * step.
     */
    private String portType;
    private String contactName;
    private String fingerProb;
    private String activeType;

    private String currentOperator;
    private String currentTypeOfLine;

    private String dateOfCutOffPreDataSub;
    private String additionalId;
    /**
     * Holds the very list reference passed to setLstReqOrderAdd, not a copy, so changes the caller
     * makes to that list afterwards are seen here.
     */
    private List<PromotionOrder> lstReqOrderAdd;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getAdditionalId() {
        return additionalId;
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public List<PromotionOrder> getLstReqOrderAdd() {
        return lstReqOrderAdd;
    }

    /**
     * When this list is non-null, serializing an OrderSub succeeds only if the list and each
     * PromotionOrder in it are serializable.
     */
    public void setLstReqOrderAdd(List<PromotionOrder> lstReqOrderAdd) {
        this.lstReqOrderAdd = lstReqOrderAdd;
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

    public String getFingerProb() {
        return fingerProb;
    }

    public void setFingerProb(String fingerProb) {
        this.fingerProb = fingerProb;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCurrentOperator(String currentOperator) {
        this.currentOperator = currentOperator;
    }

    public void setCurrentTypeOfLine(String currentTypeOfLine) {
        this.currentTypeOfLine = currentTypeOfLine;
    }

    public String getCurrentOperator() {
        return currentOperator;
    }

    public String getCurrentTypeOfLine() {
        return currentTypeOfLine;
    }

    public String getRequestOrderType() {
        return requestOrderType;
    }

    public void setRequestOrderType(String requestOrderType) {
        this.requestOrderType = requestOrderType;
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

    public String getRequestOrderId() {
        return requestOrderId;
    }

    public void setRequestOrderId(String requestOrderId) {
        this.requestOrderId = requestOrderId;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setSerialSim(String serialSim) {
        this.serialSim = serialSim;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getNumOrden() {
        return numOrden;
    }

    public String getPlan() {
        return plan;
    }

    public String getModel() {
        return model;
    }

    public String getConnectionType() {
        return connectionType;
    }

    /**
     * Returns an empty string instead of null when no SIM serial is set, so callers can call
     * String methods on it directly; setSerialSim(null) still stores null, and only this getter
     * hides it.
     */
    public String getSerialSim() {
        return serialSim != null ? serialSim : "";
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPortTypeName(String portTypeName) {
        this.portTypeName = portTypeName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPortTypeName() {
        return portTypeName;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public void setPortReason(String portReason) {
        this.portReason = portReason;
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

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCcpp(String ccpp) {
        this.ccpp = ccpp;
    }

    /**
     * Maps a null port number to an empty string the same way getSerialSim does, while
     * getPortReason and the other porting getters return null when unset.
     */
    public String getPortNumber() {
        return portNumber != null ? portNumber : "";
    }

    public String getPortReason() {
        return portReason;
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

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCcpp() {
        return ccpp;
    }
}
