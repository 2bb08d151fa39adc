/*
 * Adds functionCode and step to BaseRequest. Both are strings, so even step is passed in text
 * form, and both are null until set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class GetDataTreatmentRequest extends BaseRequest {

    private String functionCode;
    private String step;

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public String getStep() {
        return step;
    }
}
