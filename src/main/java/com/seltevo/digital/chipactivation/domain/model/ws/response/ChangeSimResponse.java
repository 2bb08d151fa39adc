/*
 * Adds one date value to BaseResponse, stored as an unparsed String.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class ChangeSimResponse extends BaseResponse {

    /**
     * Null until set, and no format is enforced here.
     */
    private String dateReplaceSim;

    public String getDateReplaceSim() {
        return dateReplaceSim;
    }

    public void setDateReplaceSim(final String dateReplaceSim) {
        this.dateReplaceSim = dateReplaceSim;
    }

}
