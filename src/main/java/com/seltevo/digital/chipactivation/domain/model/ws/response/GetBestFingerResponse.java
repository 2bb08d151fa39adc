/*
 * Adds one BestFinger object to BaseResponse, and it is null until set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.BestFinger;

public class GetBestFingerResponse extends BaseResponse {

    private BestFinger bestFinger;

    /**
     * Leaves bestFinger null, so callers of getBestFinger must check for null.
     */
    public GetBestFingerResponse() {
    }

    public BestFinger getBestFinger() {
        return bestFinger;
    }

    public void setBestFinger(final BestFinger bestFinger) {
        this.bestFinger = bestFinger;
    }

}
