/*
 * Declares the HTTP contract the app uses to reach the chip-activation backend: activations, SIM
 * changes, fingerprint checks, location and coverage lookups, contracts, porting and update
 * checks. Every one of the 34 methods is a POST to a relative path under autoActive/, with its
 * single argument sent as the request body through the converter configured on the Retrofit
 * instance. Retrofit builds the implementation at runtime, so nothing here runs until a caller
 * executes or enqueues the returned Call. No method carries headers or query parameters, so any
 * shared data has to travel inside the request objects or be added by the client setup.
 */
package com.seltevo.digital.chipactivation.commons.api.core;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit appends them to the base URL's path, which must end
 * in "/". Each returned Call runs only once: execute() blocks the calling thread, enqueue()
 * delivers the result on a callback, and clone() gives a fresh Call for a retry. A non-2xx status
 * does not throw; it comes back as an unsuccessful Response whose body is null, so callers must
 * check isSuccessful() before reading the typed response.
 */
public interface ChipActivationAPI {

    /**
     * The postpaid and prepaid activations use separate request and response types, so a caller
     * chooses the method by line type rather than by a flag in one shared request.
     */
    @POST("autoActive/autoConnectSubTransCode")
    Call<PostActivationResponse> activationPostPaid(@Body PostActivationRequest requestPostpaid);

    @POST("autoActive/registerAndActivePrepaidTransCode")
    Call<PreActivationResponse> activationPrePaid(@Body PreActivationRequest requestPrepaid);

    /**
     * The change-SIM flow has three endpoints: reasons, a preview and the change itself. The
     * interface does not enforce any order among them; a caller that needs the preview first must
     * sequence the calls itself.
     */
    @POST("autoActive/reasonChangeSim")
    Call<ReasonChangeSimResponse> getChangeSimReason(@Body ReasonChangeSimRequest requestChangeSim);

    @POST("autoActive/changeSim")
    Call<ChangeSimResponse> callChangeSim(@Body ChangeSimRequest requestChangeSim);

    @POST("autoActive/previewChangeSim")
    Call<ChangeSimPreviewResponse> callChangeSimPreview(@Body ChangeSimPreviewRequest request);

    /**
     * This method and callCompareFinger take and return the same types, ValidateFingerRequest and
     * ValidateFingerResponse. Only the path chooses which server operation runs, so swapping the
     * two methods compiles cleanly but calls the wrong endpoint.
     */
    @POST("autoActive/valiDataReniecForSmartPhone")
    Call<ValidateFingerResponse> callValidateFinger(@Body ValidateFingerRequest requestValidateFinger);

    @POST("autoActive/getDataTreatment")
    Call<GetDataTreatmentResponse> callGetDataTreatment(@Body GetDataTreatmentRequest requestGetDataTreatment);

    @POST("autoActive/compareFinger")
    Call<ValidateFingerResponse> callCompareFinger(@Body ValidateFingerRequest requestValidateFinger);

    /**
     * This method takes the bare BaseRequest, as do callGetListProvince and
     * getListBlockedByOsiptel, so it sends only the fields BaseRequest defines.
     */
    @POST("autoActive/getInfoOfCustomer")
    Call<CustomerInfoResponse> callGetCustomerInfo(@Body BaseRequest requestGetCustomerInfo);

    /**
     * Validation and activation by serial SIM use their own request and response types from the
     * serialSim packages, separate from the activation calls above.
     */
    @POST("autoActive/callValidateSerialSim")
    Call<ValidateSerialSimResponse> callValidateSerialSim(@Body ValidateSerialSimRequest requestValidateSerialSim);

    @POST("autoActive/activeSerialSimTransCode")
    Call<ActiveWithSerialSimResponse> activeSerialSim(@Body ActiveWithSerialSimRequest activeWithSerialSimRequest);

    @POST("autoActive/getRequestOrderType")
    Call<OrderListResponse> callGetListOrderSubs(@Body OrderListRequest requestGetListOrder);

    /**
     * Like getListBlockedByOsiptel, this returns only BaseResponse, so a caller gets the base
     * fields and no payload of its own.
     */
    @POST("autoActive/updateErrCodeRequestOrder")
    Call<BaseResponse> logOrderErrorStatus(@Body UpdateOrderStatusRequest requestUpdateOrdStatus);

    /**
     * The province, district and precint lookups all decode into GetListLocationResponse. One
     * parser can handle every level, while the request type at each step carries the parent
     * selection named in its path.
     */
    @POST("autoActive/getListProvince")
    Call<GetListLocationResponse> callGetListProvince(@Body BaseRequest requestListProvince);

    @POST("autoActive/getListDistrictByProvince")
    Call<GetListLocationResponse> callGetListDistrictByProvince(@Body GetListDistrictRequest requestListDistrict);

    @POST("autoActive/getListPrecintByProvinceAndDistrict")
    Call<GetListLocationResponse> callGetListPrecintByDistrictAndProvince(@Body GetListPrecintRequest requestListPrecinct);

    /**
     * The Ccpp lookup returns its own GetListCcppLocationResponse, not the shared location type,
     * so its results cannot be passed where a GetListLocationResponse is expected.
     */
    @POST("autoActive/getListCcpp")
    Call<GetListCcppLocationResponse> callGetListCcpp(@Body GetListCenterRequest requestListCenter);

    @POST("autoActive/checkCoverageCcpp")
    Call<CheckCoverageCcppResponse> callCheckCoverage(@Body CheckCoverageRequest requestCheckCoverage);

    @POST("autoActive/getPlanBenefit")
    Call<GetPlanBenefitResponse> getPlanBenefit(@Body GetPlanBenefitRequest requestPlanBenefit);

    /**
     * Both contract previews decode into GetPreDatosContractResponse but send different request
     * types, one for the generic preview and one for prepaid.
     */
    @POST("autoActive/previewContractResumService")
    Call<GetPreDatosContractResponse> getPreDatosContractPDF(@Body GetPreDatosContractRequest requestContractPDF);

    @POST("autoActive/previewPrepaidContract")
    Call<GetPreDatosContractResponse> previewPrepaidContract(@Body PreviewContractPrepaidRequest requestContractPDF);

    /**
     * getContractTransId and getPDFContract share their request and response types and differ only
     * in the trailing "1" of the path. The method name is the only thing that tells the two calls
     * apart.
     */
    @POST("autoActive/viewContract")
    Call<GetViewContractResponse> getContractTransId(@Body GetViewContractRequest requestGetContract);

    @POST("autoActive/viewContract1")
    Call<GetViewContractResponse> getPDFContract(@Body GetViewContractRequest requestGetContract);

    @POST("autoActive/getBestFinger")
    Call<GetBestFingerResponse> callGetBestFinger(@Body GetBestFingerRequest requestBestFinger);

    /**
     * The request and response types here are distinct from ValidateFingerRequest, although the
     * types' names also point to fingerprint data.
     */
    @POST("autoActive/validateDataSub")
    Call<ValidFingerPreDataSubResponse> validaDataSub(@Body ValidFingerPreDataSubRequest request);

    /**
     * The postpaid and prepaid porting calls send the same PortingMnpRequest and decode the same
     * PortingMnpResponse. The chosen method alone sets whether the postpaid or the prepaid path is
     * hit.
     */
    @POST("autoActive/createPortingAndPreActivePostpaidEcommTransCode")
    Call<PortingMnpResponse> createPortPostpaid(@Body PortingMnpRequest requestMNP);

    @POST("autoActive/createPortingAndPreActivePrepaidEcommTransCode")
    Call<PortingMnpResponse> createPortPrepaid(@Body PortingMnpRequest requestmnp);

    @POST("autoActive/generateContractForSmartPhonePreviwMnp")
    Call<GenerateContractSPResponse> generateContractSP(@Body GenerateContractSPRequest requestgeneraseSmartPhone);

    /**
     * generateMnpOTP and verifyMnpOTP use different request and response types. Any link between a
     * generated code and its verification is carried in those objects, not in the interface.
     */
    @POST("autoActive/generateMnpOTP")
    Call<GenerateMnpOTPResponse> generateMnpOTP(@Body GenerateMnpOTPRequest requestOTP);

    @POST("autoActive/verifyMnpOTP")
    Call<VerifyOtpResponse> verifyMnpOTP(@Body VerifyOtpRequest requestVerifyOTP);

    /**
     * createConsultantMNP submits a consultant request, and getStatusConsultantMNP reads statuses
     * back through the porting-request list path.
     */
    @POST("autoActive/createConsultantRequest")
    Call<MNPCreateConsultantResponse> createConsultantMNP(@Body MNPCreateConsultantRequest requestConsultantMNP);

    @POST("autoActive/getListPortingRequest")
    Call<MNPGetConsultantStatusResponse> getStatusConsultantMNP(@Body MNPGetConsultantStatusRequest requestStatusConsultant);

    @POST("autoActive/getListBlockedByOsiptel")
    Call<BaseResponse> getListBlockedByOsiptel(@Body BaseRequest requestListBlockedByOsiptel);

    /**
     * The update check is an ordinary POST like the others, so it goes through the same base URL
     * and client setup as the business calls.
     */
    @POST("autoActive/checkForUpdate")
    Call<AppUpdateResponse> checkVersionApp(@Body AppUpdateRequest updateAppRequest);
}
