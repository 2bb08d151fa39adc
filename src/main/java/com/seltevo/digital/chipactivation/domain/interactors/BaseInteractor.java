/*
 * Base for interactors that call the backend through Retrofit. The constructor stores the context,
 * builds the preferences helper and the HTTP stack, and copies two error messages from resources
 * into static fields. It also reads the stored user and takes the mobile-log listener from the
 * application singleton. Subclasses call initMobileLog before a request so that startTime and
 * methodName describe that call for timing logs.
 */
package com.seltevo.digital.chipactivation.domain.interactors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.vo.ServicesManager;
import com.seltevo.digital.chipactivation.domain.model.ws.vo.UserVo;
import com.seltevo.digital.chipactivation.presentation.base.ChipActivationApplication;
import com.seltevo.digital.chipactivation.presentation.listeners.MobileLogListener;
import com.seltevo.digital.chipactivation.util.SharePreferencesUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseInteractor {
    /**
     * Static, yet every constructor call overwrites both fields with the resource text, so they
     * stay null until the first instance is built.
     */
    public static String ERROR_CONNECTION_NETWORK;
    public static String ERROR_SERVICE_MESSAGE;

    protected Retrofit retrofit;
    protected HttpLoggingInterceptor loggingInterceptor;
    protected OkHttpClient client;
    protected ServicesManager servicesManager;
    protected final SharePreferencesUtils sharePreferencesUtil;
    protected final UserVo userVo;
    protected Context context;
    protected String TAG;
    /**
     * Set at construction and reset by initMobileLog; logged durations are measured from it.
     */
    protected long startTime = 0;
    protected String className = "";
    protected String methodName = "";
    protected MobileLogListener mobileLogListener;

    public BaseInteractor(Context context) {
        // This assignment must come first, because initRetrofit and the resource lookups below
        // read context.
        this.context = context;
        sharePreferencesUtil = new SharePreferencesUtils(context);
        initRetrofit();
        ERROR_CONNECTION_NETWORK = getContext().getResources().getString(R.string.txt_error_network);
        ERROR_SERVICE_MESSAGE = getContext().getResources().getString(R.string.txt_error_servise_message);
        // Read once at construction into a final field.
        userVo = sharePreferencesUtil.getUser();
        startTime = System.currentTimeMillis();
        // Needs the application singleton to be initialized before any interactor is built.
        mobileLogListener = ChipActivationApplication.instance().getMobileLogListener();
    }

    public void initRetrofit() {
        loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when the app is built debuggable; otherwise the interceptor logs
        // nothing.
        loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Connecting and reading each give up after 30 seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // The base URL comes from RestClient using the mobile_log_url string resource, and Gson
        // converts request and response bodies.
        retrofit = new Retrofit.Builder()
                .baseUrl(RestClient.getServerUrl(context, R.string.mobile_log_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // Retrofit generates the ServicesManager implementation from its annotated interface, and
        // subclasses make their calls through this field.
        servicesManager = retrofit.create(ServicesManager.class);
    }

    public SharePreferencesUtils getSharePreferencesUtil() {
        return sharePreferencesUtil;
    }

    public Context getContext() {
        return context;
    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all, because getActiveNetworkInfo returns null,
        // and also when a network exists but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void deleteDataUser() {
        // Clears the stored user data through the preferences helper's logOut.
        getSharePreferencesUtil().logOut();
    }

    protected void setStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    protected void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Call this at the start of each tracked operation, so the logged time excludes any gap
     * between construction and the request.
     */
    protected void initMobileLog(String methodName) {
        setStartTime();
        setMethodName(methodName);
    }

    /**
     * Failure callbacks for presenters, each taking a message string: network unavailable, a
     * failed REST service call and an expired token.
     */
    protected interface BaseCallBackPresenter {
        void onNetworkConnectFailed(String s);

        void onServiceRestFailed(String s);

        void onTokenExpire(String s);
    }
}
