/*
 * Holds one location entry: a display name, its province, district and precinct, and an area code,
 * all as plain strings with no checks.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

public class Area {
    private String name;
    private String province;
    private String district;
    private String precinct;
    private String areaCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPrecinct() {
        return precinct;
    }

    public void setPrecinct(String precinct) {
        this.precinct = precinct;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
