/*
 * Mutable result holder pairing a description and an error code with a list of PortingRequestBean
 * entries and a porting request id, filled through setters after the no-argument constructor.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

import java.util.List;

public class MnpSmartphoneOutput {

    private String description;
    private String errorCodeMNP;
    private List<PortingRequestBean> listPortingRequest;
    /**
     * Held as a String here, while PortingRequestBean keeps its portingRequestId as a Long, so
     * moving the value between them needs a conversion.
     */
    private String portingRequestId;

    public MnpSmartphoneOutput() {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorCodeMNP(String errorCodeMNP) {
        this.errorCodeMNP = errorCodeMNP;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getListPortingRequest.
     */
    public void setListPortingRequest(List<PortingRequestBean> listPortingRequest) {
        this.listPortingRequest = listPortingRequest;
    }

    public void setPortingRequestId(String portingRequestId) {
        this.portingRequestId = portingRequestId;
    }

    public String getDescription() {
        return description;
    }

    public String getErrorCodeMNP() {
        return errorCodeMNP;
    }

    public List<PortingRequestBean> getListPortingRequest() {
        return listPortingRequest;
    }

    public String getPortingRequestId() {
        return portingRequestId;
    }
}
