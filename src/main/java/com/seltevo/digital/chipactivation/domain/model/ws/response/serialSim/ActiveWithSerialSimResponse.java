/*
 * Response data holder that adds an activation date string and a transaction code to the fields
 * inherited from BaseResponse, each exposed through a plain getter and setter.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim;

import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;

public class ActiveWithSerialSimResponse  extends BaseResponse {
    private String activeDate;

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    private String transCode;
}
