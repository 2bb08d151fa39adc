/*
 * Holds three strings on top of BaseResponse: a porting request id, an MNP-specific error code and
 * a request id for the view-contract step. Each has a plain getter and setter.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class MNPCreateConsultantResponse extends BaseResponse {

    private String portingRequestId;
    /**
     * Kept apart from whatever error data BaseResponse carries, and it is null until set.
     */
    private String errorCodeMNP;
    private String requestIdViewContract;

    public MNPCreateConsultantResponse() {
    }

    public String getRequestIdViewContract() {
        return requestIdViewContract;
    }

    public void setRequestIdViewContract(final String requestIdViewContract) {
        this.requestIdViewContract = requestIdViewContract;
    }

    public String getErrorCodeMNP() {
        return errorCodeMNP;
    }

    public void setErrorCodeMNP(final String errorCodeMNP) {
        this.errorCodeMNP = errorCodeMNP;
    }

    public String getPortingRequestId() {
        return portingRequestId;
    }

    public void setPortingRequestId(final String portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

}
