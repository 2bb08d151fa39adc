/*
 * Extends BaseResponse with productCode, isdn and serial strings.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim;

import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;

public class ValidateSerialSimResponse extends BaseResponse {
    /**
     * isdn and serial share name and type with fields of ActiveWithSerialSimRequest, and
     * productCode with the one in PreviewContractPrepaidRequest, so each copies across directly.
     */
    private String productCode;
    private String isdn;
    private String serial;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getIsdn() {
        return isdn;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
