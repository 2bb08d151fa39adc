/*
 * Builds the request objects sent to the app's web services, with one static method per call. Each
 * method creates a new request, stamps it with a fresh value from AppCrypt.getUUID, and fills the
 * DNI and the call's own fields from its arguments or from a SubActiveInfo snapshot. All methods
 * except getPlanBenefitRequest return what AppCrypt.encryptToken gives back for that request. No
 * state is kept between calls, so every builder stands alone and reads SubActiveInfo only at the
 * moment it runs. Values such as requestOrderId or portingRequestId therefore go out as whatever
 * the info object holds at that time.
 */
package com.seltevo.digital.chipactivation.util;

import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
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

/**
 * Has no fields and only static methods, and each call creates a new request with its own UUID, so
 * two calls never return the same request instance.
 */
public class RequestFactory {

    /**
     * Builds the order list query for one customer DNI. The order type is set explicitly to an
     * empty string rather than a named type such as the "NEW" or "CHANGE_SIM" used by other
     * builders here, so the field is present but blank.
     */
    public static OrderListRequest getListOrderRequest(String dni) {
        OrderListRequest listOrder = new OrderListRequest();
        listOrder.setUuid(AppCrypt.getUUID());
        listOrder.setDni(dni);
        listOrder.setRequestOrderType("");

        return AppCrypt.encryptToken(listOrder);
    }


    /**
     * Pairs the customer DNI with the identifier passed as macId. Both are plain copies, so a null
     * argument is sent as null rather than rejected.
     */
    public static GetBestFingerRequest getBestFingerRequest(String macId, String dni) {
        GetBestFingerRequest getBestFinger = new GetBestFingerRequest();
        getBestFinger.setUuid(AppCrypt.getUUID());
        getBestFinger.setDni(dni);
        getBestFinger.setMac(macId);

        return AppCrypt.encryptToken(getBestFinger);
    }


    /**
     * Builds a plain BaseRequest carrying only the DNI and UUID. getCustomerInfoRequest and
     * getBaseRequest build the same shape, so the three differ only in name.
     */
    public static BaseRequest getListProvince(String dni) {
        String uuid = AppCrypt.getUUID();

        BaseRequest request = new BaseRequest();
        request.setDni(dni);
        request.setUuid(uuid);

        return AppCrypt.encryptToken(request);
    }

    /**
     * Carries the province code whose districts are wanted. The value is copied as given, with no
     * check for null or empty.
     */
    public static GetListDistrictRequest getListDistrictRequest(String provinceCode, String dni) {
        String uuid = AppCrypt.getUUID();

        GetListDistrictRequest request = new GetListDistrictRequest();
        request.setProvinceCode(provinceCode);
        request.setDni(dni);
        request.setUuid(uuid);

        return AppCrypt.encryptToken(request);
    }

    /**
     * Takes both the province and the district code. The setters write separate fields, so their
     * order here has no effect on the result.
     */
    public static GetListPrecintRequest getListPrecintRequest(String provinceCode, String districtCode, String dni) {
        String uuid = AppCrypt.getUUID();

        GetListPrecintRequest request = new GetListPrecintRequest();
        request.setDistrictCode(districtCode);
        request.setProvinceCode(provinceCode);
        request.setDni(dni);
        request.setUuid(uuid);

        return AppCrypt.encryptToken(request);
    }

    /**
     * Carries a single area code alongside the DNI and UUID. Unlike portingMnpRequest, which
     * builds an area code by concatenating province, district and precinct, this method uses the
     * caller's value unchanged.
     */
    public static GetListCenterRequest getListCenterRequest(String areaCode, String dni) {
        String uuid = AppCrypt.getUUID();

        GetListCenterRequest request = new GetListCenterRequest();
        request.setAreaCode(areaCode);
        request.setDni(dni);
        request.setUuid(uuid);

        return AppCrypt.encryptToken(request);
    }

    /**
     * Here the DNI comes first, the reverse of getListDistrictRequest and getListPrecintRequest.
     * Both parameters are Strings, so the compiler will not catch swapped arguments.
     */
    public static CheckCoverageRequest checkCoverageRequest(String dni, String ubigeoCode) {
        String uuid = AppCrypt.getUUID();

        CheckCoverageRequest request = new CheckCoverageRequest();
        request.setUbigeoCode(ubigeoCode);
        request.setDni(dni);
        request.setUuid(uuid);

        return AppCrypt.encryptToken(request);
    }

    /**
     * Builds the plan benefit query for one product code and customer DNI.
     */
    public static GetPlanBenefitRequest getPlanBenefitRequest(String dni, String productCode) {
        // The product code goes in through the constructor, not a setter.
        GetPlanBenefitRequest planBenefit = new GetPlanBenefitRequest(productCode);
        planBenefit.setUuid(AppCrypt.getUUID());
        planBenefit.setDni(dni);
        // The value encryptToken returns is not kept; planBenefit itself is returned. Every other
        // builder in this class returns the encryptToken result directly.
        AppCrypt.encryptToken(planBenefit);
        return planBenefit;
    }


    /**
     * Takes only the DNI from info and places the single fingerprint string in the wsqLeft field.
     * A null info throws NullPointerException at info.getDni().
     */
    public static ValidateFingerRequest getFingerRequest(SubActiveInfo info, String fingerWSQ) {
        ValidateFingerRequest fingeptRequest = new ValidateFingerRequest();
        fingeptRequest.setUuid(AppCrypt.getUUID());
        fingeptRequest.setDni(info.getDni());
        fingeptRequest.setWsqLeft(fingerWSQ);
        return AppCrypt.encryptToken(fingeptRequest);
    }


    /**
     * Builds the same DNI-plus-UUID shape as getListProvince and getBaseRequest.
     */
    public static BaseRequest getCustomerInfoRequest(String dni) {
        BaseRequest customerRequest = new BaseRequest();
        customerRequest.setUuid(AppCrypt.getUUID());
        customerRequest.setDni(dni);
        return AppCrypt.encryptToken(customerRequest);
    }




    /**
     * Adds a function code and a step to the usual DNI and UUID. Both are copied as given, so the
     * caller fully decides their values.
     */
    public static GetDataTreatmentRequest getDataTreatmentRequest(String dni, String functionCode, String step) {
        GetDataTreatmentRequest request = new GetDataTreatmentRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(dni);
        request.setFunctionCode(functionCode);
        request.setStep(step);
        return AppCrypt.encryptToken(request);
    }


    /**
     * Builds the contract view request from the subscriber snapshot. Two address sets are sent:
     * province, precinct and district come from the coverage getters, while custProvince,
     * custDistrict and custPrecinct come from the customer's own address getters. Keep each set
     * matched to its getters when editing.
     */
    public static GetViewContractRequest getViewContractRequest(SubActiveInfo info) {
        GetViewContractRequest request = new GetViewContractRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());

        request.setAds(info.getAds());
        // Both consent flags are sent as the fixed string "0" here. getPreActivationRequest,
        // portingMnpRequest and getSerialSimActivationRequest copy them from the info object
        // instead.
        request.setAllowProtectData("0");
        request.setAllowReceiveAdvertising("0");
        // blockAdultAds is filled from getAllowReceiveInformation, the same mapping every builder
        // in this class uses for that field.
        request.setBlockAdultAds(info.getAllowReceiveInformation());
        request.setContactEmail(info.getEmail());
        request.setContactPhone(info.getContactNumber());
        request.setCoverage(info.getCoverage());
        request.setCoveragreAgreement1(info.getCoveragreAgreement1());
        request.setCoveragreAgreement2(info.getCoveragreAgreement2());
        // The ISDN comes from getPortNumber, as in every builder here that sends a subscriber
        // number.
        request.setIsdn(info.getPortNumber());
        request.setPartnerAds(info.getPartnerAds());
        // popularCenter and ccpp, set further down, both take getCcpp, so the same value is sent
        // under two field names.
        request.setPopularCenter(info.getCcpp());
        request.setProductCode(info.getNewProductCode());

        request.setProvince(info.getCoverageProvince());
        request.setPrecint(info.getCoveragePrecinct());
        request.setDistrict(info.getCoverageDistrict());


        request.setCcpp(info.getCcpp());
        request.setReasonId(info.getReasonId());
        request.setSimSerial(info.getSerialSim());

        request.setHomeAddress(info.getCustomerAddress());
        request.setBirthDate(info.getBirthDate());

        request.setCustProvince(info.getProvince());
        request.setCustDistrict(info.getDistrict());
        request.setCustPrecinct(info.getPrecint());
        // The order ID and contract language are copied as they stand on info, including null if
        // earlier steps left them unset.
        request.setRequestOrderId(info.getRequestOrderId());
        request.setContractLanguage(info.getContractLanguage());



        return AppCrypt.encryptToken(request);
    }

    /**
     * Copies the full subscriber snapshot for pre-activation. Unlike getViewContractRequest, it
     * sends the real consent flags from info and includes additionalId. The customer address goes
     * under plain province, district and precinct names, and the coverage location under
     * coverage-prefixed names. The contract language goes in a field named language.
     */
    public static PreActivationRequest getPreActivationRequest(SubActiveInfo info) {
        PreActivationRequest request = new PreActivationRequest();
        request.setDni(info.getDni());
        request.setUuid(AppCrypt.getUUID());
        request.setIsdn(info.getPortNumber());
        request.setBirthDate(info.getBirthDate());
        request.setReasonId(info.getReasonId());
        request.setNewProductCode(info.getNewProductCode());
        request.setContactNumber(info.getContactNumber());
        request.setEmail(info.getEmail());
        request.setAds(info.getAds());
        request.setPartnerAds(info.getPartnerAds());
        request.setProvince(info.getProvince());
        request.setDistrict(info.getDistrict());
        request.setPrecinct(info.getPrecint());
        request.setCustomerAddress(info.getCustomerAddress());
        request.setAllowProtectData(info.getAllowProtectData());
        request.setAllowReceiveAdvertising(info.getAllowReceiveAdvertising());
        request.setCoverage(info.getCoverage());
        request.setCoveragreAgreement1(info.getCoveragreAgreement1());
        request.setCoveragreAgreement2(info.getCoveragreAgreement2());
        request.setBlockAdultAds(info.getAllowReceiveInformation());
        request.setCcpp(info.getCcpp());
        request.setCoverageProvince(info.getCoverageProvince());
        request.setCoverageDistrict(info.getCoverageDistrict());
        request.setCoveragePrecinct(info.getCoveragePrecinct());
        request.setRequestOrderId(info.getRequestOrderId());
        request.setAdditionalId(info.getAdditionalId());
        request.setLanguage(info.getContractLanguage());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Sends only the subset needed after activation: the order ID, the transaction ID held on
     * subInfo, the ad flags, the language and the ISDN.
     */
    public static PostActivationRequest getPostActivationRequest(SubActiveInfo subInfo) {
        PostActivationRequest activationRequest = new PostActivationRequest();
        activationRequest.setDni(subInfo.getDni());
        activationRequest.setUuid(AppCrypt.getUUID());
        activationRequest.setRequestOrderId(subInfo.getRequestOrderId());
        activationRequest.setTransId(subInfo.getTransactionID());
        activationRequest.setAds(subInfo.getAds());
        activationRequest.setPartnerAds(subInfo.getPartnerAds());
        activationRequest.setBlockAdultAds(subInfo.getAllowReceiveInformation());
        activationRequest.setLanguage(subInfo.getContractLanguage());
        activationRequest.setIsdn(subInfo.getPortNumber());
        return AppCrypt.encryptToken(activationRequest);
    }

    /**
     * description and errorCode come from the caller, while the DNI and order ID come from
     * subInfo. The order that gets updated is whichever ID subInfo holds when this runs.
     */
    public static UpdateOrderStatusRequest getRequestUpdateOrderStatusCode(String description, String errorCode, SubActiveInfo subInfo) {
        UpdateOrderStatusRequest orderStatusRequest = new UpdateOrderStatusRequest();
        orderStatusRequest.setDni(subInfo.getDni());
        orderStatusRequest.setUuid(AppCrypt.getUUID());
        orderStatusRequest.setDescription(description);
        orderStatusRequest.setErrorCode(errorCode);
        orderStatusRequest.setRequestOrderId(subInfo.getRequestOrderId());
        return AppCrypt.encryptToken(orderStatusRequest);
    }

    /**
     * Fills the pre-contract data with the customer name, document type, company, port type name,
     * product, amount, coverage location and ad flags.
     */
    public static GetPreDatosContractRequest getPredatosContractRequest(SubActiveInfo info) {
        GetPreDatosContractRequest request = new GetPreDatosContractRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        // The name is upper-cased using the default locale. A null full name throws
        // NullPointerException here.
        request.setCustName(info.getFullName().toUpperCase());
        request.setDocType(info.getDocType());
        request.setCompany(info.getCompany());
        request.setService(info.getPortTypeName());
        request.setProductname(info.getProductname());
        request.setAmount(info.getAmount());
        request.setProvince(info.getCoverageProvince());
        request.setDistrict(info.getCoverageDistrict());
        request.setPrecinct(info.getCoveragePrecinct());
        // The ubigeo code field takes getCcpp, the same getter other builders use for ccpp.
        request.setUbigeoCode(info.getCcpp());
        // The order type is fixed to "NEW" whatever info.getRequestOrderType() holds, whereas
        // getPreviewPreContract branches on that value.
        request.setRequestOrderType("NEW");
        request.setCoverage(info.getCoverage());
        request.setCoveragreAgreement1(info.getCoveragreAgreement1());
        request.setCoveragreAgreement2(info.getCoveragreAgreement2());
        request.setAds(info.getAds());
        request.setBlockAdultAds(info.getAllowReceiveInformation());
        request.setPartnerAds(info.getPartnerAds());
        request.setPortNumber(info.getPortNumber());
        request.setProductCode(info.getNewProductCode());
        request.setContractLanguage(info.getContractLanguage());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Renames several fields on the way out: portType becomes portabilityType, currentOperator
     * becomes sourceOperator and currentTypeOfLine becomes sourcePayment. The full name is sent
     * without the upper-casing done in getPredatosContractRequest.
     */
    public static MNPCreateConsultantRequest getCreateConsultantRequest(SubActiveInfo info) {
        MNPCreateConsultantRequest request = new MNPCreateConsultantRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setReasonId(info.getReasonId());
        request.setPortabilityType(info.getPortType());
        request.setEmail(info.getEmail());
        request.setSourceOperator(info.getCurrentOperator());
        request.setCustName(info.getFullName());
        request.setContactName(info.getContactName());
        request.setSourcePayment(info.getCurrentTypeOfLine());
        request.setPhone(info.getContactNumber());
        request.setIsdn(info.getPortNumber());


        return AppCrypt.encryptToken(request);
    }

    /**
     * Looks up a consultation by portingRequestId, so null is sent if that ID has not been set on
     * info yet.
     */
    public static MNPGetConsultantStatusRequest getStatusConsultantRequest(SubActiveInfo info) {
        MNPGetConsultantStatusRequest request = new MNPGetConsultantStatusRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setPortingRequestId(info.getPortingRequestId());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Needs no customer data; versionCode and os are passed through unchanged as ints.
     */
    public static AppUpdateRequest getAppVersionRequest(int versionCode, int os) {
        AppUpdateRequest request = new AppUpdateRequest();
        request.setUuid(AppCrypt.getUUID());
        // The DNI is a fixed literal rather than a caller value, so every version check carries
        // the same DNI.
        request.setDni("12345678");
        request.setVersionCode(versionCode);
        request.setOs(os);
        return AppCrypt.encryptToken(request);
    }

    /**
     * Sends the ISDN and DNI for the number being ported. verifyOtpRequest fills the same two
     * fields and adds the code.
     */
    public static GenerateMnpOTPRequest generateMnpOTPRequest(SubActiveInfo subInfo) {
        GenerateMnpOTPRequest request = new GenerateMnpOTPRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setIsdn(subInfo.getPortNumber());
        request.setDni(subInfo.getDni());
        return AppCrypt.encryptToken(request);
    }

    /**
     * The otp comes from the caller, while the ISDN and DNI come from subInfo. If the port number
     * on subInfo changed after generateMnpOTPRequest ran, a different ISDN is sent here.
     */
    public static VerifyOtpRequest verifyOtpRequest(String otp, SubActiveInfo subInfo) {
        VerifyOtpRequest request = new VerifyOtpRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setIsdn(subInfo.getPortNumber());
        request.setDni(subInfo.getDni());
        request.setOtp(otp);
        return AppCrypt.encryptToken(request);
    }

    /**
     * The portingRequestSmId field is filled from getViewContractRequestId, not from
     * getPortingRequestId.
     */
    public static GenerateContractSPRequest generateContractSPRequest(SubActiveInfo info) {
        GenerateContractSPRequest request = new GenerateContractSPRequest();
        request.setDni(info.getDni());
        request.setUuid(AppCrypt.getUUID());
        request.setAds(info.getAds());
        // The IP field is a fixed literal, not a value read from the device.
        request.setIp("1");
        request.setPartnerAds(info.getPartnerAds());
        request.setPortingRequestSmId(info.getViewContractRequestId());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Assembles the porting request from the full snapshot. It carries both portingRequestId and
     * requestOrderId, so null goes out for whichever one is still unset on info.
     */
    public static PortingMnpRequest portingMnpRequest(SubActiveInfo info) {
        PortingMnpRequest request = new PortingMnpRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        // The app field is a fixed literal, not taken from info.
        request.setApp("MIBITEL");
        request.setSerial(info.getSerialSim());
        request.setAds(info.getAds());
        request.setPartnerAds(info.getPartnerAds());
        request.setAllowProtectData(info.getAllowProtectData());
        request.setAllowReceiveAdvertising(info.getAllowReceiveAdvertising());
        request.setBlockAdultAds(info.getAllowReceiveInformation());
        request.setContactNumber(info.getContactNumber());
        request.setBirthDate(info.getBirthDate());

        request.setEmail(info.getEmail());
        request.setCcpp(info.getCcpp());
        request.setCoverage(info.getCoverage());
        request.setCoverageDistrict(info.getCoverageDistrict());
        request.setCoveragePrecinct(info.getCoveragePrecinct());
        request.setCoverageProvince(info.getCoverageProvince());
        request.setCoveragreAgreement1(info.getCoveragreAgreement1());
        request.setCoveragreAgreement2(info.getCoveragreAgreement2());
        request.setProvince(info.getProvince());
        request.setDistrict(info.getDistrict());
        request.setPrecinct(info.getPrecint());
        // The home address goes into a field named home, not customerAddress as in
        // getPreActivationRequest.
        request.setHome(info.getCustomerAddress());
        // Builds the area code by plain string concatenation of province, district and precinct;
        // for example, "15", "01" and "02" give "150102". A null part is written as the text
        // "null", because that is how Java string concatenation renders null.
        request.setAreaCode(info.getProvince() + info.getDistrict() + info.getPrecint());
        request.setIsdn(info.getPortNumber());
        request.setProductCode(info.getNewProductCode());
        request.setReasonId(info.getReasonId());
        request.setRequestOrderId(info.getRequestOrderId());
        request.setPortingRequestId(info.getPortingRequestId());
        request.setLanguage(info.getContractLanguage());


        return AppCrypt.encryptToken(request);
    }

    /**
     * Carries the SIM serial under serialSim together with the order ID and ISDN.
     */
    public static ChangeSimRequest changeSimRequest(SubActiveInfo info) {
        ChangeSimRequest request = new ChangeSimRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setRequestOrderId(info.getRequestOrderId());
        request.setSerialSim(info.getSerialSim());
        request.setIsdn(info.getPortNumber());
        return AppCrypt.encryptToken(request);
    }

    public static ChangeSimPreviewRequest changeSimPreviewRequest(SubActiveInfo info) {
        ChangeSimPreviewRequest request = new ChangeSimPreviewRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setIsdn(info.getPortNumber());
        // The same serial getter fills newSerial here, so the preview and the change carry one
        // serial only if info is unchanged between the two calls.
        request.setNewSerial(info.getSerialSim());
        request.setRequestOrderId(info.getRequestOrderId());
        return AppCrypt.encryptToken(request);
    }


    /**
     * Queries change-SIM reasons for an order, with the order type fixed to "CHANGE_SIM".
     */
    public static ReasonChangeSimRequest getReasonChangeSimRequest(SubActiveInfo info) {
        ReasonChangeSimRequest request = new ReasonChangeSimRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        // idNoOrderCode takes getRequestOrderCode, not the getRequestOrderId used by most other
        // builders.
        request.setIdNoOrderCode(info.getRequestOrderCode());
        request.setRequestOrderType("CHANGE_SIM");
        return AppCrypt.encryptToken(request);
    }

    /**
     * Sends only the DNI, UUID and order ID.
     */
    public static ValidFingerPreDataSubRequest getValidPreDataRequest(SubActiveInfo info) {
        ValidFingerPreDataSubRequest request = new ValidFingerPreDataSubRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setRequestOrderId(info.getRequestOrderId());
        return AppCrypt.encryptToken(request);
    }


    /**
     * Sends the SIM serial under the field name serial, alongside the DNI and UUID.
     */
    public static ValidateSerialSimRequest getValidateSerialSimRequest(SubActiveInfo info) {
        ValidateSerialSimRequest request = new ValidateSerialSimRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(info.getDni());
        request.setSerial(info.getSerialSim());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Builds activation by SIM serial from the full snapshot.
     */
    public static ActiveWithSerialSimRequest getSerialSimActivationRequest(SubActiveInfo subInfo) {
        ActiveWithSerialSimRequest request = new ActiveWithSerialSimRequest();
        request.setDni(subInfo.getDni());
        request.setUuid(AppCrypt.getUUID());
        request.setIsdn(subInfo.getPortNumber());
        request.setIdType(subInfo.getDocType());
        // The DNI is sent twice: as dni and again as idNo, with docType as idType.
        request.setIdNo(subInfo.getDni());
        request.setEmail(subInfo.getEmail());
        request.setContactNumber(subInfo.getContactNumber());
        request.setBirthDate(subInfo.getBirthDate());
        request.setProvince(subInfo.getProvince());
        request.setPrecinct(subInfo.getPrecint());
        request.setDistrict(subInfo.getDistrict());
        request.setCustomerAddress(subInfo.getCustomerAddress());
        request.setAds(subInfo.getAds());
        request.setPartnerAds(subInfo.getPartnerAds());
        request.setBlockAdultAds(subInfo.getAllowReceiveInformation());
        request.setCoverage(subInfo.getCoverage());
        request.setCoverageDistrict(subInfo.getCoverageDistrict());
        request.setCoveragePrecinct(subInfo.getCoveragePrecinct());
        request.setCoverageProvince(subInfo.getCoverageProvince());
        request.setCcpp(subInfo.getCcpp());
        request.setCoveragreAgreement1(subInfo.getCoveragreAgreement1());
        request.setCoveragreAgreement2(subInfo.getCoveragreAgreement2());
        request.setNewProductCode(subInfo.getNewProductCode());
        request.setAllowProtectData(subInfo.getAllowProtectData());
        request.setAllowReceiveAdvertising(subInfo.getAllowReceiveAdvertising());
        // getAllowReceiveInformation fills both blockAdultAds and allowReceiveInformation, so
        // those two fields always carry the same value.
        request.setAllowReceiveInformation(subInfo.getAllowReceiveInformation());
        request.setSerial(subInfo.getSerialSim());
        return AppCrypt.encryptToken(request);
    }

    /**
     * Builds the prepaid contract preview. typeContract depends on the order type: "MNP" gives
     * PRE_MNP and "NEW" gives PRE_NEWLINE. A null or any other value leaves typeContract as the
     * new request already holds it.
     */
    public static PreviewContractPrepaidRequest getPreviewPreContract(SubActiveInfo subScriberInfo) {
        PreviewContractPrepaidRequest mPreviewRequest = new PreviewContractPrepaidRequest();
        mPreviewRequest.setDni(subScriberInfo.getDni());
        mPreviewRequest.setUuid(AppCrypt.getUUID());
        mPreviewRequest.setBlockAdultAds(subScriberInfo.getAllowReceiveInformation());
        // The null check runs first because equals is then called on the returned value. A null
        // order type skips both blocks.
        if (subScriberInfo.getRequestOrderType() != null) {
            if (subScriberInfo.getRequestOrderType().equals("MNP")) {
                mPreviewRequest.setTypeContract(KeyConstants.ContractType.PRE_MNP);
            }
        }

        // The two comparisons cannot both match one value, so at most one of them sets
        // typeContract.
        if (subScriberInfo.getRequestOrderType() != null) {
            if (subScriberInfo.getRequestOrderType().equals("NEW")) {
                mPreviewRequest.setTypeContract(KeyConstants.ContractType.PRE_NEWLINE);
            }
        }
        // Turns the string ad flags into ints: "1" gives 1, while "0", null or any other text
        // gives 0. Putting the literal first means a null flag does not throw.
        mPreviewRequest.setIsSeltevoAds("1".equals(subScriberInfo.getAds()) ? 1 : 0);
        mPreviewRequest.setIsPartnerAds("1".equals(subScriberInfo.getPartnerAds()) ? 1 : 0);
        mPreviewRequest.setIsdn(subScriberInfo.getPortNumber());
        mPreviewRequest.setProductCode(subScriberInfo.getNewProductCode());
        mPreviewRequest.setContractLanguage(subScriberInfo.getContractLanguage());

        return AppCrypt.encryptToken(mPreviewRequest);
    }


    /**
     * Builds a generic DNI-plus-UUID request, the same shape as getListProvince and
     * getCustomerInfoRequest.
     */
    public static BaseRequest getBaseRequest(String dni) {
        BaseRequest request = new BaseRequest();
        request.setUuid(AppCrypt.getUUID());
        request.setDni(dni);
        return AppCrypt.encryptToken(request);
    }


}
