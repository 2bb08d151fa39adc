/*
 * Adds a list of DataTreatment entries to BaseResponse.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;

import java.util.List;

public class GetDataTreatmentResponse extends BaseResponse {

    /**
     * The setter stores the given list itself, so later changes to that list show through the
     * getter. The field is null until set.
     */
    private List<DataTreatment> dataTreatmentDetailList;

    public GetDataTreatmentResponse() {
    }

    public List<DataTreatment> getDataTreatmentDetailList() {
        return dataTreatmentDetailList;
    }

    public void setDataTreatmentDetailList(
            final List<DataTreatment> dataTreatmentDetailList) {
        this.dataTreatmentDetailList = dataTreatmentDetailList;
    }

}
