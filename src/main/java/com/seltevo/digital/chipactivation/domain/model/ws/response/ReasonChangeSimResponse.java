/*
 * Adds one reason string to BaseResponse, null until set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class ReasonChangeSimResponse extends BaseResponse {

    /**
     * Stored as received, with no check of its value.
     */
    private String reasonChangeSim;

    public String getReasonChangeSim() {
        return reasonChangeSim;
    }

    public void setReasonChangeSim(final String reasonChangeSim) {
        this.reasonChangeSim = reasonChangeSim;
    }

}
