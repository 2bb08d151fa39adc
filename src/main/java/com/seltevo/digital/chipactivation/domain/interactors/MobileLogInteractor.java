/*
 * Sends a batch of collected mobile log entries to the backend in one asynchronous request. The
 * constructor wraps the list in a request, and saveMobileLog enqueues it through the Retrofit
 * service built by the base class. The result goes only to logcat and is never reported back to
 * the caller.
 */
package com.seltevo.digital.chipactivation.domain.interactors;

import android.content.Context;
import android.util.Log;

import com.seltevo.digital.chipactivation.domain.model.ws.request.RequestMobileLog;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ResponseGenerico;
import com.seltevo.digital.chipactivation.logging.MobileLog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileLogInteractor extends BaseInteractor {
    /**
     * Hides the inherited instance TAG field.
     */
    private static final String TAG = MobileLogInteractor.class.getSimpleName();
    private RequestMobileLog request;

    public MobileLogInteractor(Context context, ArrayList<MobileLog> listMobileLog) {
        super(context);
        request = createRequestMobileLog(listMobileLog);
    }

    private RequestMobileLog createRequestMobileLog(ArrayList<MobileLog> listMobileLog) {
        RequestMobileLog request = new RequestMobileLog(context);
        // The app code and the app key carry the same fixed identifier.
        request.setAppCode("CHIP_ACTIVATION_MOBILE_APP");
        request.setAppKey("CHIP_ACTIVATION_MOBILE_APP");
        request.setDetailRequestList(listMobileLog);
        return request;
    }

    public void saveMobileLog() {
        Call<ResponseGenerico> mobileLogCall = servicesManager.saveMobileLog(request);

        // enqueue returns at once; Retrofit runs the call on its own threads and then invokes one
        // of the two methods below.
        mobileLogCall.enqueue(new Callback<ResponseGenerico>() {
            @Override
            public void onResponse(Call<ResponseGenerico> call, Response<ResponseGenerico> response) {
                // Retrofit calls this for any HTTP response, including error statuses, so reaching
                // here does not mean the server accepted the logs.
                Log.e(TAG, "saveMobileLog: " + response);
            }

            @Override
            public void onFailure(Call<ResponseGenerico> call, Throwable t) {
                Log.e(TAG, "onFailure saveMobileLog: " + t.getMessage());
            }
        });
    }
}
