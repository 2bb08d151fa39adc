/*
 * productCode is set through the only constructor and written by Gson as productCode. Being
 * public, the field can still be reassigned.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

import com.google.gson.annotations.SerializedName;

public class GetPlanBenefitRequest extends BaseRequest {
    @SerializedName("productCode")
    public String productCode;

    public GetPlanBenefitRequest(String productCode){
        this.productCode = productCode;
    }
}
