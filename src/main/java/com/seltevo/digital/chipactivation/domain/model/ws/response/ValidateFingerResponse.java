/*
 * Adds one BestFinger object to BaseResponse, with the same shape as GetBestFingerResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.BestFinger;

public class ValidateFingerResponse extends BaseResponse {

    private BestFinger bestFinger;

    /**
     * Leaves bestFinger null until a setter call supplies it.
     */
    public ValidateFingerResponse() {
    }

    public BestFinger getBestFinger() {
        return bestFinger;
    }

    public void setBestFinger(final BestFinger bestFinger) {
        this.bestFinger = bestFinger;
    }

}
