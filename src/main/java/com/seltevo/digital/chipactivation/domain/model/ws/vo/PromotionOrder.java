/*
 * Describes one promotion order. It holds an id, an additional type, a product code, a SIM serial,
 * an isdn, a reason, a link condition and a status. It is Serializable, so it can be stored or
 * passed whole.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.vo;

import java.io.Serializable;

public class PromotionOrder implements Serializable {
    /**
     * id, reason and status are boxed Longs that are null when unset. Assigning such a getter's
     * result to a long throws NullPointerException, so check for null first.
     */
    private Long id;
    private String additionalType;
    private String productCode;
    /**
     * simSerial is a String, like the serial fields of the serialSim request and response classes.
     */
    private String simSerial;
    private String isdn;
    private Long reason;
    private String linkCondition;
    private Long status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAdditionalType() {
        return additionalType;
    }

    public void setAdditionalType(String additionalType) {
        this.additionalType = additionalType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSimSerial() {
        return simSerial;
    }

    public void setSimSerial(String simSerial) {
        this.simSerial = simSerial;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public Long getReason() {
        return reason;
    }

    public void setReason(Long reason) {
        this.reason = reason;
    }

    public String getLinkCondition() {
        return linkCondition;
    }

    public void setLinkCondition(String linkCondition) {
        this.linkCondition = linkCondition;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
