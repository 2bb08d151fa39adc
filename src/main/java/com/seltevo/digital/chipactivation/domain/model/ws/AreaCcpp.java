/*
 * Pairs a display name with a ubigeoCode string, both stored as given.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

public class AreaCcpp {
    private String name;
    private String ubigeoCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUbigeoCode() {
        return ubigeoCode;
    }

    public void setUbigeoCode(String ubigeoCode) {
        this.ubigeoCode = ubigeoCode;
    }

    @Override
    public String toString() {
        return name;
    }
}
