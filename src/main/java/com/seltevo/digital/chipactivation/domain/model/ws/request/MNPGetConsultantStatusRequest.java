/*
 * Carries one String, portingRequestId, on top of BaseRequest, with plain accessors that do no
 * checking.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class MNPGetConsultantStatusRequest extends BaseRequest {

    private String portingRequestId;

    public String getPortingRequestId() {
        return portingRequestId;
    }

    public void setPortingRequestId(String portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

}
