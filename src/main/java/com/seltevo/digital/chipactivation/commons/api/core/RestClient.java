/*
 * Turns each remote operation of the app into a blocking static call that takes a request object
 * and returns the deserialized response body. Every call first makes sure one shared Retrofit
 * instance exists, building it lazily from the server_url string resource through getServerUrl. It
 * then creates a ChipActivationAPI proxy and executes the matching endpoint on the calling thread.
 * The only shared state is the static Retrofit instance and the static port override, and setPort
 * clears the instance so the next call rebuilds it with the new port. Some calls blank the isPre
 * field of their request before sending it.
 */
package com.seltevo.digital.chipactivation.commons.api.core;

import android.content.Context;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.request.AppUpdateRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimPreviewRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.CheckCoverageRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateContractSPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GenerateMnpOTPRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetBestFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetDataTreatmentRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListCenterRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListDistrictRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetListPrecintRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPlanBenefitRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetPreDatosContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.GetViewContractRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPCreateConsultantRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.MNPGetConsultantStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.OrderListRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PortingMnpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PostActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreActivationRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.PreviewContractPrepaidRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ReasonChangeSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.UpdateOrderStatusRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidFingerPreDataSubRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.VerifyOtpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ActiveWithSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.request.serialSim.ValidateSerialSimRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.AppUpdateResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.BaseResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimPreviewResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ChangeSimResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CheckCoverageCcppResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.CustomerInfoResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateContractSPResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GenerateMnpOTPResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetBestFingerResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetDataTreatmentResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListCcppLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetListLocationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPlanBenefitResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetPreDatosContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.GetViewContractResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPGetConsultantStatusResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PostActivationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.PreActivationResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ReasonChangeSimResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidFingerPreDataSubResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.VerifyOtpResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ActiveWithSerialSimResponse;
import com.seltevo.digital.chipactivation.domain.model.ws.response.serialSim.ValidateSerialSimResponse;
import com.seltevo.digital.chipactivation.presentation.base.ChipActivationApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    /**
     * Shared by every endpoint method. It stays null until the first call or after setPort, and
     * initIfNull rebuilds it in either case.
     */
    private static Retrofit retrofit;
    /**
     * Port that replaces the one in configured server URLs. The default 0 means the port written
     * in the string resource is used unchanged.
     */
    private static int port;

    /**
     * Points every server address setting (res/values/settings.xml) at another loopback port, as tests do.
     */
    public static void setPort(int serverPort) {
        port = serverPort;
        // Dropping the cached instance is what makes the new port take effect. The base URL is
        // read only in init, so without this line calls would keep going to the old port for as
        // long as the static field lives.
        retrofit = null;
    }

    public static String getServerUrl(Context context, int setting) {
        HttpUrl url = HttpUrl.get(context.getString(setting));
        // Only exactly 0 skips the override, so any other value is passed to the builder as a
        // port.
        return port == 0 ? url.toString() : url.newBuilder().port(port).build().toString();
    }

    private static void initIfNull() {
        // Runs at the start of every endpoint method, so the first call after startup or after
        // setPort pays the cost of building the client.
        if (retrofit == null) {
            init();
        }
    }

    /**
     * Builds the Gson converter, then the OkHttp client with logging, then the Retrofit instance,
     * and stores the result in the shared field. The steps are ordered because each one is an
     * argument to the next.
     */
    private static void init() {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings, instead of failing the whole call.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Request and response bodies carry OTPs and fingerprint data, so only the request line is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The interceptor is added as an application interceptor, so it sees each call once,
        // before any redirects or retries handled inside OkHttp.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        // The base URL comes from the application instance rather than from a caller's context, so
        // init needs no Context argument. Retrofit rejects a base URL whose path does not end with
        // a slash, so the server_url setting must end with one.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getServerUrl(ChipActivationApplication.instance(), R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Every method below follows the same pattern. execute() performs the HTTP exchange
     * synchronously on the caller's thread, so on Android these calls must run off the main
     * thread. Network failures surface as IOException through the throws clause. body() returns
     * null for a non-2xx response, so callers must check the result for null before reading it.
     */
    public static GetBestFingerResponse callGetBestFinger(GetBestFingerRequest getBestFingerRequest) throws Exception {
        initIfNull();
        // A new API proxy is created on each call; only the Retrofit instance is reused.
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetBestFinger(getBestFingerRequest).execute().body();
    }

    public static OrderListResponse callGetListOrderSubs(OrderListRequest orderListRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetListOrderSubs(orderListRequest).execute().body();
    }

    /**
     * Provinces are requested with a plain BaseRequest, while the district and precinct lookups
     * below take their own request types. All three return the same GetListLocationResponse shape,
     * so one parser on the caller's side can serve any of the three levels.
     */
    public static GetListLocationResponse getListProvinceResponse(BaseRequest getListProvinceRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetListProvince(getListProvinceRequest).execute().body();
    }

    public static GetListLocationResponse getListDistrictResponse(GetListDistrictRequest getListDistrictRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetListDistrictByProvince(getListDistrictRequest).execute().body();
    }

    public static GetListLocationResponse getListPrecintResponse(GetListPrecintRequest getListPrecinctRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetListPrecintByDistrictAndProvince(getListPrecinctRequest).execute().body();
    }

    /**
     * Unlike the three lookups above, this one returns its own GetListCcppLocationResponse type.
     */
    public static GetListCcppLocationResponse getListCcppResponse(GetListCenterRequest getListCcppRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetListCcpp(getListCcppRequest).execute().body();
    }

    public static CheckCoverageCcppResponse checkCoverageCcppResponse(CheckCoverageRequest checkcoverageRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callCheckCoverage(checkcoverageRequest).execute().body();
    }

    /**
     * Takes and returns the same types as callCompareFinger but calls a different endpoint, so the
     * two can be swapped at compile time without any error even though they reach different
     * services.
     */
    public static ValidateFingerResponse callValidateFinger(ValidateFingerRequest validateFingerRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callValidateFinger(validateFingerRequest).execute().body();
    }

    public static ValidateFingerResponse callCompareFinger(ValidateFingerRequest validateFingerRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callCompareFinger(validateFingerRequest).execute().body();
    }

    /**
     * Sends only the fields of the base request type; the response is parsed into
     * CustomerInfoResponse.
     */
    public static CustomerInfoResponse callGetCustomerInfo(BaseRequest baseRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetCustomerInfo(baseRequest).execute().body();
    }

    public static GetDataTreatmentResponse callGetDataTreatment(GetDataTreatmentRequest dataTreatmentRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callGetDataTreatment(dataTreatmentRequest).execute().body();
    }

    public static GetPlanBenefitResponse getPlanBenefit(GetPlanBenefitRequest planbenefitRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getPlanBenefit(planbenefitRequest).execute().body();
    }

    /**
     * Shares request and response types with getContractTransId at the end of the class, though
     * the two call different endpoints.
     */
    public static GetViewContractResponse getContractPDF(GetViewContractRequest viewContractRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getPDFContract(viewContractRequest).execute().body();
    }

    /**
     * previewPrepaidContract further down returns this same response type from a different request
     * type.
     */
    public static GetPreDatosContractResponse getPreDatosContractPDF(GetPreDatosContractRequest preDatosContractRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getPreDatosContractPDF(preDatosContractRequest).execute().body();
    }

    public static PreActivationResponse activationPrePaid(PreActivationRequest preActivationRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        // Overwrites the caller's isPre value with an empty string before the request is
        // serialized. The change stays on the request object after the call returns, so reusing
        // the object sends the blanked value again.
        preActivationRequest.setIsPre("");
        return Iapi.activationPrePaid(preActivationRequest).execute().body();
    }

    public static PostActivationResponse activationPostPaid(PostActivationRequest postActivationRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        // Applies the same blanking of isPre as activationPrePaid, here to the postpaid request.
        postActivationRequest.setIsPre("");
        return Iapi.activationPostPaid(postActivationRequest).execute().body();
    }

    /**
     * The MNP consultant create and status calls each have their own request and response types.
     */
    public static MNPCreateConsultantResponse createConsultantMNP(MNPCreateConsultantRequest mnpCreateConsultantRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.createConsultantMNP(mnpCreateConsultantRequest).execute().body();
    }

    public static MNPGetConsultantStatusResponse getStatusConsultantMNP(MNPGetConsultantStatusRequest consultantStatusRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getStatusConsultantMNP(consultantStatusRequest).execute().body();
    }

    public static AppUpdateResponse checkVersionApp(AppUpdateRequest appUpdateRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.checkVersionApp(appUpdateRequest).execute().body();
    }

    public static GenerateMnpOTPResponse generateMnpOTP(GenerateMnpOTPRequest generateMnpOTPRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.generateMnpOTP(generateMnpOTPRequest).execute().body();
    }

    /**
     * The public name drops the Mnp prefix, but the call goes to the verifyMnpOTP endpoint, which
     * is the counterpart of generateMnpOTP above.
     */
    public static VerifyOtpResponse verifyOtp(VerifyOtpRequest verifyOTPRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.verifyMnpOTP(verifyOTPRequest).execute().body();
    }

    public static GenerateContractSPResponse generateContractSPResponse(GenerateContractSPRequest generateContractSPRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.generateContractSP(generateContractSPRequest).execute().body();
    }

    /**
     * Prepaid and postpaid porting take the same PortingMnpRequest and return the same
     * PortingMnpResponse. Only the endpoint differs, and both blank isPre on the caller's object
     * before sending.
     */
    public static PortingMnpResponse createPortPrepaid(PortingMnpRequest portingMnpRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        portingMnpRequest.setIsPre("");
        return Iapi.createPortPrepaid(portingMnpRequest).execute().body();
    }

    public static PortingMnpResponse createPortPostpaid(PortingMnpRequest portingMnpRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        // Blanks isPre here as well, so one request object can be sent to either porting endpoint
        // with the same field state.
        portingMnpRequest.setIsPre("");
        return Iapi.createPortPostpaid(portingMnpRequest).execute().body();
    }

    /**
     * The change-SIM operation, its preview and its reason lookup each use separate request and
     * response types.
     */
    public static ChangeSimResponse callChangeSim(ChangeSimRequest changeSimRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callChangeSim(changeSimRequest).execute().body();
    }

    public static ChangeSimPreviewResponse callChangeSimPreview(ChangeSimPreviewRequest changeSimPreviewRequest)
            throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callChangeSimPreview(changeSimPreviewRequest).execute().body();
    }

    public static ReasonChangeSimResponse getChangeSimReason(ReasonChangeSimRequest changeSimReasonRequest)
            throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getChangeSimReason(changeSimReasonRequest).execute().body();
    }

    public static ValidFingerPreDataSubResponse validaDataSub(ValidFingerPreDataSubRequest validFingerPreDataSubRequest)
            throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.validaDataSub(validFingerPreDataSubRequest).execute().body();
    }

    /**
     * Serial validation and serial activation are separate calls, and only the activation below
     * blanks isPre.
     */
    public static ValidateSerialSimResponse callValidateSerialSim(ValidateSerialSimRequest validateSerialSimRequest)
            throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.callValidateSerialSim(validateSerialSimRequest).execute().body();
    }

    public static ActiveWithSerialSimResponse activeSerialSim(ActiveWithSerialSimRequest activeSerialSimRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        // Mutates the caller's request in the same way as the activation and porting calls.
        activeSerialSimRequest.setIsPre("");
        return Iapi.activeSerialSim(activeSerialSimRequest).execute().body();
    }
  
    /**
     * Creates the proxy inline instead of through a local variable, with the same per-call cost
     * and the same null result on a non-2xx reply.
     */
    public static GetPreDatosContractResponse previewPrepaidContract(PreviewContractPrepaidRequest previewContractPrepaidRequest) throws Exception {
        initIfNull();
        return retrofit.create(ChipActivationAPI.class).previewPrepaidContract(previewContractPrepaidRequest).execute().body();
    }

    /**
     * Parses the reply into the generic BaseResponse, so Gson drops any body fields that this type
     * does not declare.
     */
    public static BaseResponse getListBlockedByOsiptel(BaseRequest baseRequest) throws Exception {
        initIfNull();

        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);

        return Iapi.getListBlockedByOsiptel(baseRequest).execute().body();
    }
  
    /**
     * Also returns the generic BaseResponse, so the caller gets only the shared response fields.
     */
    public static BaseResponse logOrderErrorStatus(UpdateOrderStatusRequest updateOrderStatusRequest)
            throws Exception {
        initIfNull();

        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);

        return Iapi.logOrderErrorStatus(updateOrderStatusRequest).execute().body();
    }

    /**
     * Takes and returns the same types as getContractPDF but calls its own endpoint.
     */
    public static GetViewContractResponse getContractTransId(GetViewContractRequest viewContractRequest) throws Exception {
        initIfNull();
        ChipActivationAPI Iapi = retrofit.create(ChipActivationAPI.class);
        return Iapi.getContractTransId(viewContractRequest).execute().body();
    }
}
