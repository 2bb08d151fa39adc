/*
 * Adds one date string to BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class ValidFingerPreDataSubResponse extends BaseResponse {

    /**
     * Kept as an unparsed String that is null until set, and no format is enforced.
     */
    private String dateValidFingerprint;

    public ValidFingerPreDataSubResponse() {
    }

    public String getDateValidFingerprint() {
        return dateValidFingerprint;
    }

    public void setDateValidFingerprint(final String dateValidFingerprint) {
        this.dateValidFingerprint = dateValidFingerprint;
    }

}
