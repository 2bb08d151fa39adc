/*
 * Adds a list of OrderSub entries to BaseResponse. The list is null until set and is stored and
 * returned as the same object.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

import com.seltevo.digital.chipactivation.domain.model.ws.OrderSub;

import java.util.List;

public class OrderListResponse extends BaseResponse {

    private List<OrderSub> orderList;

    public List<OrderSub> getOrderList() {
        return orderList;
    }

    public void setOrderList(final List<OrderSub> orderList) {
        this.orderList = orderList;
    }

}
