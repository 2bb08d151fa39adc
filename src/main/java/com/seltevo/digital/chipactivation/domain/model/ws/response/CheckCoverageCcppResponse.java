/*
 * Adds no field, so only the inherited code and message remain.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.response;

public class CheckCoverageCcppResponse extends BaseResponse {
}
