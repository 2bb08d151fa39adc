/*
 * Carries an app code, an app key and a list of MobileLog entries, and does not extend
 * BaseRequest.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import android.content.Context;
import com.seltevo.digital.chipactivation.logging.MobileLog;
import java.util.ArrayList;

public class RequestMobileLog {
    private String appCode;
    private String appKey;
    private ArrayList<MobileLog> detailRequestList;

    /**
     * Sets no field from context, so all three fields stay null until their setters run.
     */
    public RequestMobileLog(Context context) {
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public ArrayList<MobileLog> getDetailRequestList() {
        return detailRequestList;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through
     * getDetailRequestList.
     */
    public void setDetailRequestList(ArrayList<MobileLog> detailRequestList) {
        this.detailRequestList = detailRequestList;
    }
}
