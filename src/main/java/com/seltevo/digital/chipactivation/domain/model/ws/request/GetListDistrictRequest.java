/*
 * Adds only a provinceCode string to the BaseRequest fields, left null until its setter runs.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetListDistrictRequest extends BaseRequest {
    private String provinceCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
