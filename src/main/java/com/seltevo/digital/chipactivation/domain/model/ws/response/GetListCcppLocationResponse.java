/*
 * Maps the JSON key ccppList to a list of AreaCcpp entries through Gson annotations, on top of
 * BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.AreaCcpp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListCcppLocationResponse extends BaseResponse {

    /**
     * Stays null when the reply lacks ccppList, so readers should not assume an empty list.
     */
    @SerializedName("ccppList")
    @Expose
    private List<AreaCcpp> ccppList;

    public List<AreaCcpp> getCcppList() {
        return ccppList;
    }

    public void setCcppList(final List<AreaCcpp> ccppList) {
        this.ccppList = ccppList;
    }


}
