/*
 * Adds no fields, so it carries only what BaseResponse holds.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class UpdateOrderStatusResponse extends BaseResponse {

    public UpdateOrderStatusResponse() {
    }

}
