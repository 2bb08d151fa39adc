/*
 * Adds an areaCode string to the BaseRequest fields; Area exposes a field with the same name and
 * type.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetListCenterRequest extends BaseRequest {
    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
