/*
 * Adds one AppVersion value to the fields inherited from BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.AppVersion;

public class AppUpdateResponse extends BaseResponse{
    private AppVersion appVersionAutoActive;

    /**
     * Leaves appVersionAutoActive null, so a reader of getAppVersionAutoActive must handle null
     * when the value was never set.
     */
    public AppUpdateResponse() {
    }

    public AppVersion getAppVersionAutoActive() {
        return appVersionAutoActive;
    }

    public void setAppVersionAutoActive(final AppVersion appVersionAutoActive) {
        this.appVersionAutoActive = appVersionAutoActive;
    }
}
