/*
 * Adds provinceCode and districtCode strings to the BaseRequest fields. The two are set
 * independently and stay null until set, and nothing here ties the district to the province.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetListPrecintRequest extends BaseRequest {
    private String provinceCode;
    private String districtCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
