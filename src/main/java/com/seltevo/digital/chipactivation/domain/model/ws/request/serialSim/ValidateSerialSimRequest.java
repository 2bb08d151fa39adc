/*
 * Adds a single serial string to the BaseRequest fields; ActiveWithSerialSimRequest carries a
 * serial field of the same type.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim;

import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;

public class ValidateSerialSimRequest extends BaseRequest {
    private String serial;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
