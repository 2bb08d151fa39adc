/*
 * Extends BaseResponse with a customer's dni, full name, birth date, address, customer id, and
 * province, district and precinct, all as unparsed strings.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class CustomerInfoResponse extends BaseResponse {
    private String dni;
    private String fullName;
    /**
     * birthDate stays as sent and nothing here parses it, so its format is set by whatever filled
     * the object.
     */
    private String birthDate;
    private String address;
    /**
     * custId is a String, so an id with leading zeros or letters keeps its exact text.
     */
    private String custId;
    /**
     * province, district and precinct match the String fields of Area and
     * ActiveWithSerialSimRequest by name, so they copy across without conversion.
     */
    private String province;
    private String district;
    private String precinct;

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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
}
