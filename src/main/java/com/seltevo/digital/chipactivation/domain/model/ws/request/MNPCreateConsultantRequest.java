/*
 * Holds nine String fields that are filled through setters and read back through getters with no
 * checks, so null and empty values pass through exactly as given.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class MNPCreateConsultantRequest extends BaseRequest {

    private String contactName; // Nombre
    private String custName; // Titular
    private String phone; // Numero de Contacto
    private String email; // Correo
    private String sourcePayment; // Ambito de Pago
    private String sourceOperator; // Operadora actual
    /**
     * Kept as a String, so leading zeros or a leading plus sign in the number stay exactly as
     * typed.
     */
    private String isdn; // Numero telefonico actual
    private String portabilityType; // Tipo de porta
    private String reasonId; // Motivo

    /**
     * Setters come before getters here. The order has no effect on serialization, which reads the
     * fields directly.
     */
    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setPortabilityType(String portabilityType) {
        this.portabilityType = portabilityType;
    }

    public void setIsdn(String isdn) {
        this.isdn = isdn;
    }

    public void setSourceOperator(String sourceOperator) {
        this.sourceOperator = sourceOperator;
    }

    public void setSourcePayment(String sourcePayment) {
        this.sourcePayment = sourcePayment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getPortabilityType() {
        return portabilityType;
    }

    public String getIsdn() {
        return isdn;
    }

    public String getSourceOperator() {
        return sourceOperator;
    }

    public String getSourcePayment() {
        return sourcePayment;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustName() {
        return custName;
    }

    public String getContactName() {
        return contactName;
    }

}
