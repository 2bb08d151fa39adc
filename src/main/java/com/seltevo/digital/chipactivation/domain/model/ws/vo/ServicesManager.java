/*
 * Retrofit service declaring one call that posts a RequestMobileLog as the request body and
 * expects a ResponseGenerico back.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.vo;

import com.seltevo.digital.chipactivation.domain.model.ws.request.RequestMobileLog;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ResponseGenerico;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ServicesManager {
    /**
     * The path is resolved against the base URL of the Retrofit instance that creates this
     * service, and the returned Call sends nothing until it is executed or enqueued.
     */
    @POST("logKpi/logKpi/logMobileApp")
    Call<ResponseGenerico> saveMobileLog(@Body RequestMobileLog request);
}
