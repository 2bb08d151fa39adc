/*
 * Extends BaseResponse with a list of Area entries.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.Area;
import java.util.List;

public class GetListLocationResponse extends BaseResponse {
    private List<Area> area;

    public List<Area> getArea() {
        return area;
    }

    /**
     * Stores the given list itself rather than a copy, and null stays null.
     */
    public void setArea(List<Area> area) {
        this.area = area;
    }
}
