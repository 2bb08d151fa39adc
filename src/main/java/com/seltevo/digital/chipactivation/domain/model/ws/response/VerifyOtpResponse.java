/*
 * Adds no field, leaving only the inherited responseCode and responseMessage.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class VerifyOtpResponse extends BaseResponse {
}
