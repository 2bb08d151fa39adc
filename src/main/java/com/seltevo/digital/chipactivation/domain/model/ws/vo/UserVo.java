/*
 * Serializable holder for a user's profile and session values, with plain getters and setters and
 * a JSON-style toString built by reflection. Its two constructors leave the object in different
 * states: the no-argument one fills every String with an empty string and zeroes the ids, while
 * the token one sets only the token.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.vo;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object without
 * custom hooks.
 */
public class UserVo implements Serializable {
    private String name;
    private String address;
    private String documentIdentificationNumber;
    private String documentIdentificationType;
    private String mobileNumberConsultation;
    private String email;
    private int typeProfileUser;
    private String telefono;
    private String pass;
    private String urlImagen;
    private String token;
    private String typePlan;
    private String imageUri;
    private int clienteId;
    private int perfilId;

    /**
     * Neither constructor assigns this field or typeProfileUser, so both start at the Java default
     * of 0 until a setter runs.
     */
    private int firstAccess;

    /**
     * Objects built this way return an empty string rather than null from every String getter, so
     * callers can call methods on the result without a null check; clienteId and perfilId are set
     * to 0 explicitly, which matches their default.
     */
    public UserVo() {
        this.name = "";
        this.address = "";
        this.documentIdentificationNumber = "";
        this.documentIdentificationType = "";
        this.mobileNumberConsultation = "";
        this.email = "";
        this.telefono = "";
        this.pass = "";
        this.urlImagen = "";
        this.token = "";
        this.typePlan = "";
        this.imageUri = "";
        this.clienteId = 0;
        this.perfilId = 0;
    }

    public int getPerfilId() {
        return perfilId;
    }

    public void setPerfilId(int perfilId) {
        this.perfilId = perfilId;
    }

    public int getClienteId() {
        return clienteId;
    }

    public void setClienteId(int clienteId) {
        this.clienteId = clienteId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getTypePlan() {
        return typePlan;
    }

    public void setTypePlan(String typePlan) {
        this.typePlan = typePlan;
    }

    /**
     * Only the token is assigned here, so every other String field stays null, unlike with the
     * no-argument constructor; code that reads getName(), for example, after this constructor must
     * handle null.
     */
    public UserVo(String token) {
        this.token = token;

    }

    public int getFirstAccess() {
        return firstAccess;
    }

    public void setFirstAccess(int firstAccess) {
        this.firstAccess = firstAccess;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDocumentIdentificationType() {
        return documentIdentificationType;
    }

    public void setDocumentIdentificationType(String documentIdentificationType) {
        this.documentIdentificationType = documentIdentificationType;
    }

    public String getDocumentIdentificationNumber() {
        return documentIdentificationNumber;
    }

    public void setDocumentIdentificationNumber(String documentIdentificationNumber) {
        this.documentIdentificationNumber = documentIdentificationNumber;
    }

    public String getMobileNumberConsultation() {
        return mobileNumberConsultation;
    }

    public void setMobileNumberConsultation(String mobileNumberConsultation) {
        this.mobileNumberConsultation = mobileNumberConsultation;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getTypeProfileUser() {
        return typeProfileUser;
    }

    public void setTypeProfileUser(int typeProfileUser) {
        this.typeProfileUser = typeProfileUser;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public void setUrlImagen(String urlImagen) {
        this.urlImagen = urlImagen;
    }

    /**
     * reflectionToString lists all sixteen declared fields, including pass and token, in JSON
     * style, so the output carries everything the object holds.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
