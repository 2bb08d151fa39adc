/*
 * Extends BaseRequest with an app version code and an operating system code, both ints that read
 * as 0 until set.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class AppUpdateRequest extends BaseRequest {

    public int getVersionCode() {
        return versionCode;
    }

    public int getOs() {
        return os;
    }

    private int versionCode;

    private int os;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setOs(int os) {
        this.os = os;
    }
}
