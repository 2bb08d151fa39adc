/*
 * Holds the uuid, dni and token fields that the request classes extending it inherit. Because it
 * is Serializable, it and its subclasses can be written whole as long as their added fields are
 * serializable too, as the String fields shown are.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    private String uuid;
    private String dni;
    private String token;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
