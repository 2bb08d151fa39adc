// Stand-in for the chip-activation backend's business logic: the 34 ChipActivationAPI operations over the data file's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChipActivationService {

    private static final ZoneId ZONE = ZoneId.of("America/Lima");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final int PENDING = 7, ACTIVATED = 9;

    private final JsonObject data;
    private final Path dataDir;
    private final Map<String, JsonObject> customers = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, JsonObject> sims = new HashMap<>();
    private final Map<String, Integer> failedValidations = new HashMap<>();
    private final Map<String, FingerprintMatcher> validatedCaptures = new HashMap<>();
    private final Map<Long, JsonObject> portings = new HashMap<>();
    private final Map<String, JsonObject> otps = new HashMap<>();
    private final Map<String, JsonObject> signedContracts = new HashMap<>();
    final List<JsonObject> activations = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextPortingId = 5001, nextContractId = 7001, nextTranId = 600001, nextTransCode = 10000001;

    ChipActivationService(JsonObject data, Path dataDir) {
        this.data = data;
        this.dataDir = dataDir;
        for (JsonElement e : data.getAsJsonArray("customers")) {
            customers.put(str(e.getAsJsonObject(), "dni"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            orders.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("sims")) {
            sims.put(str(e.getAsJsonObject(), "serial"), e.getAsJsonObject());
        }
    }

    JsonObject call(String operation, JsonObject r) {
        String dni = str(r, "dni");
        if (dni == null) {
            return result(-3, "Falta el DNI");
        }
        switch (operation) {
            case "checkForUpdate": return checkForUpdate(r);
            case "getListBlockedByOsiptel": return blockList(dni);
            case "getRequestOrderType": return orderList(dni, str(r, "requestOrderType"));
            case "getDataTreatment": return dataTreatment(str(r, "functionCode"), str(r, "step"));
            case "createConsultantRequest": return createConsultant(dni, r);
            case "getListPortingRequest": return portingStatus(dni, str(r, "portingRequestId"));
            case "generateMnpOTP": return generateOtp(dni, str(r, "isdn"));
            case "verifyMnpOTP": return verifyOtp(dni, str(r, "isdn"), str(r, "otp"));
            case "getInfoOfCustomer": return customerInfo(dni);
            case "getListProvince": return areas(null, null);
            case "getListDistrictByProvince": return areas(str(r, "provinceCode"), null);
            case "getListPrecintByProvinceAndDistrict": return areas(str(r, "provinceCode"), str(r, "districtCode"));
            case "getListCcpp": return centres(str(r, "areaCode"));
            case "checkCoverageCcpp": return coverage(str(r, "ubigeoCode"));
            case "callValidateSerialSim": return validateSerial(str(r, "serial"));
            case "getPlanBenefit": return planBenefit(str(r, "productCode"));
            case "getBestFinger": return bestFinger(dni);
            case "valiDataReniecForSmartPhone": return validateFinger(dni, str(r, "wsqLeft"));
            case "compareFinger": return compareFinger(dni, str(r, "wsqLeft"));
            case "updateErrCodeRequestOrder": return updateErrorCode(dni, r);
            case "viewContract": return viewContract(dni, r, true);
            case "viewContract1": return viewContract(dni, r, false);
            case "previewContractResumService": return preDatosContract(dni, r);
            case "previewPrepaidContract": return prepaidContract(dni, r);
            case "previewChangeSim": return changeSimPreview(dni, r);
            case "reasonChangeSim": return reasonChangeSim(dni, str(r, "idNoOrderCode"));
            case "changeSim": return changeSim(dni, r);
            case "validateDataSub": return validateDataSub(dni, str(r, "requestOrderId"));
            case "registerAndActivePrepaidTransCode": return activatePrepaid(dni, r);
            case "activeSerialSimTransCode": return activateSerial(dni, r);
            case "autoConnectSubTransCode": return activatePostpaid(dni, r);
            case "createPortingAndPreActivePostpaidEcommTransCode": return port(dni, r, false);
            case "createPortingAndPreActivePrepaidEcommTransCode": return port(dni, r, true);
            case "generateContractForSmartPhonePreviwMnp": return portingContract(dni, str(r, "portingRequestSmId"));
            default: return result(-3, "Operación desconocida: " + operation);
        }
    }

    // version, block list, orders, consents

    private JsonObject checkForUpdate(JsonObject r) {
        JsonObject version = data.getAsJsonObject("appVersion");
        if (!version.get("os").getAsString().equals(str(r, "os"))) {
            return result(-7, "Sin versiones para el sistema operativo");
        }
        boolean newer = version.get("versionCode").getAsInt() > num(str(r, "versionCode"));
        JsonObject answer = result(0, newer ? "Nueva versión disponible" : "Versión vigente");
        answer.add("appVersionAutoActive", version.deepCopy());
        return answer;
    }

    private JsonObject blockList(String dni) {
        if (!isDni(dni)) {
            return result(-3, "El DNI debe tener 8 dígitos");
        }
        String reason = str(data.getAsJsonObject("blocked"), dni);
        return reason != null ? result(-1, "DNI bloqueado por OSIPTEL: " + reason) : result(0, "DNI habilitado");
    }

    private JsonObject orderList(String dni, String type) {
        if (!isDni(dni)) {
            return result(-3, "El DNI debe tener 8 dígitos");
        }
        JsonArray list = new JsonArray();
        JsonObject customer = customers.get(dni);
        for (JsonObject order : orders) {
            if (dni.equals(str(order, "dni")) && (type == null || type.isEmpty() || type.equals(str(order, "requestOrderType")))) {
                JsonObject copy = order.deepCopy();
                if (customer != null) {
                    copy.addProperty("fullName", fullName(customer));
                }
                list.add(copy);
            }
        }
        JsonObject answer = result(0, list.size() + " órdenes");
        answer.add("orderList", list);
        return answer;
    }

    private JsonObject dataTreatment(String functionCode, String step) {
        JsonElement items = data.getAsJsonObject("dataTreatment").get(functionCode + "/" + step);
        if (items == null) {
            return result(-7, "Sin textos de tratamiento de datos para " + functionCode);
        }
        JsonObject answer = ok();
        answer.add("dataTreatmentDetailList", items.deepCopy());
        return answer;
    }

    // portability consultation and OTP

    private JsonObject createConsultant(String dni, JsonObject r) {
        String isdn = str(r, "isdn");
        if (isdn == null || !isdn.matches("9\\d{8}")) {
            return result(-6, "El número a portar debe tener 9 dígitos y empezar con 9");
        }
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (dni.equals(str(o, "dni")) && "MNP".equals(str(o, "requestOrderType")) && isdn.equals(str(o, "portNumber"))
                    && status(o) == PENDING) {
                order = o;
            }
        }
        if (order == null) {
            return result(-6, "No existe una orden de portabilidad pendiente para el número " + isdn);
        }
        JsonObject porting = null;
        for (JsonObject p : portings.values()) {
            if (isdn.equals(str(p, "portNumber")) && dni.equals(str(p, "dni")) && !"PORTED".equals(str(p, "status"))) {
                porting = p;
            }
        }
        if (porting == null) {
            porting = new JsonObject();
            porting.addProperty("requestId", nextPortingId++);
            porting.addProperty("portingRequestId", nextContractId++);
            porting.addProperty("dni", dni);
            porting.addProperty("portNumber", isdn);
            porting.addProperty("custName", str(r, "custName"));
            porting.addProperty("contactPhone", str(r, "phone"));
            porting.addProperty("email", str(r, "email"));
            porting.addProperty("operatorName", str(r, "sourceOperator"));
            porting.addProperty("sourceOperator", str(r, "sourceOperator"));
            porting.addProperty("sourcePaymentType", str(r, "sourcePayment"));
            porting.addProperty("portabilityType", str(r, "portabilityType"));
            if (str(r, "reasonId") != null && str(r, "reasonId").matches("\\d+")) {
                porting.addProperty("reasonId", Long.parseLong(str(r, "reasonId")));
            }
            porting.addProperty("productCode", str(order, "plan"));
            porting.addProperty("serialSim", str(order, "serialSim"));
            porting.addProperty("createDate", now().format(STAMP));
            porting.addProperty("createdAt", System.currentTimeMillis());
            String rejected = str(data.getAsJsonObject("portabilityRejected"), isdn);
            porting.addProperty("status", rejected != null ? "REJECTED" : "PROCESSING");
            porting.addProperty("statusDescription", rejected != null ? rejected : "Consulta previa en proceso");
            portings.put(porting.get("requestId").getAsLong(), porting);
        }
        JsonObject answer = result(0, "Consulta previa registrada");
        answer.addProperty("portingRequestId", porting.get("requestId").getAsString());
        answer.addProperty("requestIdViewContract", porting.get("portingRequestId").getAsString());
        return answer;
    }

    /** PROCESSING turns ACCEPTED once the data file's portingProcessingSeconds have passed since creation. */
    private String portingState(JsonObject p) {
        if ("PROCESSING".equals(str(p, "status")) && System.currentTimeMillis()
                >= p.get("createdAt").getAsLong() + 1000L * data.get("portingProcessingSeconds").getAsLong()) {
            p.addProperty("status", "ACCEPTED");
            p.addProperty("statusDescription", "Consulta previa aprobada");
        }
        return str(p, "status");
    }

    /** The customer's porting request by its id, or null. */
    private JsonObject porting(String dni, String id) {
        JsonObject p = id != null && id.matches("\\d+") ? portings.get(Long.parseLong(id)) : null;
        return p != null && dni.equals(str(p, "dni")) ? p : null;
    }

    private JsonObject portingStatus(String dni, String id) {
        JsonObject p = porting(dni, id);
        if (p == null) {
            return result(-3, "Solicitud de portabilidad no encontrada");
        }
        String state = portingState(p);
        JsonObject answer = "REJECTED".equals(state) ? result(-5, str(p, "statusDescription"))
                : "PROCESSING".equals(state) ? result(-6, "La consulta previa aún está en proceso") : result(0, str(p, "statusDescription"));
        JsonObject bean = p.deepCopy();
        bean.remove("createdAt");
        JsonArray list = new JsonArray();
        list.add(bean);
        JsonObject output = new JsonObject();
        output.addProperty("description", str(p, "statusDescription"));
        output.addProperty("portingRequestId", str(p, "requestId"));
        output.add("listPortingRequest", list);
        answer.add("mnpSmartphoneOutput", output);
        return answer;
    }

    private JsonObject acceptedPorting(String dni, String isdn) {
        for (JsonObject p : portings.values()) {
            if (dni.equals(str(p, "dni")) && isdn != null && isdn.equals(str(p, "portNumber")) && "ACCEPTED".equals(portingState(p))) {
                return p;
            }
        }
        return null;
    }

    private JsonObject generateOtp(String dni, String isdn) {
        JsonObject porting = acceptedPorting(dni, isdn);
        if (porting == null) {
            return result(-3, "No hay una consulta previa aprobada para el número " + isdn);
        }
        boolean bypass = data.get("otpBypass").getAsBoolean();
        JsonObject answer = result(0, bypass ? "Verificación por SMS no requerida" : "Código enviado por SMS al " + isdn);
        answer.addProperty("bypassOTP", bypass);
        if (bypass) {
            porting.addProperty("verified", true);
            return answer;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject otp = new JsonObject();
        otp.addProperty("dni", dni);
        otp.addProperty("code", code);
        otp.addProperty("expires", System.currentTimeMillis() + 1000L * data.get("otpValidSeconds").getAsLong());
        otp.addProperty("attempts", 0);
        otps.put(isdn, otp);
        System.out.println("SMS al " + isdn + ": su código de portabilidad es " + code);
        return answer;
    }

    String otpOf(String isdn) {
        return otps.containsKey(isdn) ? str(otps.get(isdn), "code") : null;
    }

    private JsonObject verifyOtp(String dni, String isdn, String code) {
        JsonObject otp = otps.get(isdn);
        if (otp == null || !dni.equals(str(otp, "dni"))) {
            return result(-3, "No se ha enviado un código a este número");
        }
        if (System.currentTimeMillis() > otp.get("expires").getAsLong()) {
            otps.remove(isdn);
            return result(-3, "El código ha vencido; solicite uno nuevo");
        }
        if (!otp.get("code").getAsString().equals(code == null ? null : code.trim())) {
            int attempts = otp.get("attempts").getAsInt() + 1;
            otp.addProperty("attempts", attempts);
            if (attempts >= data.get("otpMaxAttempts").getAsInt()) {
                otps.remove(isdn);
                return result(-3, "Código incorrecto; se agotaron los intentos, solicite uno nuevo");
            }
            return result(-3, "Código incorrecto");
        }
        otps.remove(isdn);
        JsonObject porting = acceptedPorting(dni, isdn);
        if (porting != null) {
            porting.addProperty("verified", true);
        }
        return result(0, "Código verificado");
    }

    // customer, locations, coverage, SIM serial, plan

    private JsonObject customerInfo(String dni) {
        JsonObject c = customers.get(dni);
        if (c == null) {
            return result(-7, "No se encontraron datos para el DNI " + dni);
        }
        JsonObject answer = ok();
        answer.addProperty("dni", dni);
        answer.addProperty("fullName", fullName(c));
        for (String key : new String[] {"birthDate", "address", "custId", "province", "district", "precinct"}) {
            answer.addProperty(key, str(c, key));
        }
        return answer;
    }

    private JsonObject areas(String department, String province) {
        JsonArray level = data.getAsJsonArray("ubigeo");
        if (department != null) {
            JsonObject dep = child(level, department);
            level = dep == null ? null : dep.getAsJsonArray("provinces");
        }
        if (level != null && province != null) {
            JsonObject prov = child(level, province);
            level = prov == null ? null : prov.getAsJsonArray("districts");
        }
        if (level == null) {
            return result(-3, "Ubicación no encontrada");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : level) {
            String code = str(e.getAsJsonObject(), "code");
            JsonObject area = new JsonObject();
            area.addProperty("name", str(e.getAsJsonObject(), "name"));
            area.addProperty("province", department == null ? code : department);
            if (department != null) {
                area.addProperty("district", province == null ? code : province);
            }
            if (province != null) {
                area.addProperty("precinct", code);
                area.addProperty("areaCode", department + province + code);
            }
            list.add(area);
        }
        JsonObject answer = ok();
        answer.add("area", list);
        return answer;
    }

    private JsonObject district(String areaCode) {
        if (areaCode == null || areaCode.length() != 6) {
            return null;
        }
        JsonObject dep = child(data.getAsJsonArray("ubigeo"), areaCode.substring(0, 2));
        JsonObject prov = dep == null ? null : child(dep.getAsJsonArray("provinces"), areaCode.substring(2, 4));
        return prov == null ? null : child(prov.getAsJsonArray("districts"), areaCode.substring(4, 6));
    }

    private JsonObject centres(String areaCode) {
        JsonObject district = district(areaCode);
        if (district == null) {
            return result(-3, "Distrito no encontrado: " + areaCode);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : district.getAsJsonArray("centres")) {
            JsonObject centre = new JsonObject();
            centre.addProperty("name", str(e.getAsJsonObject(), "name"));
            centre.addProperty("ubigeoCode", areaCode + str(e.getAsJsonObject(), "code"));
            list.add(centre);
        }
        JsonObject answer = ok();
        answer.add("ccppList", list);
        return answer;
    }

    private JsonObject centre(String ubigeoCode) {
        JsonObject district = ubigeoCode == null || ubigeoCode.length() != 10 ? null : district(ubigeoCode.substring(0, 6));
        return district == null ? null : child(district.getAsJsonArray("centres"), ubigeoCode.substring(6));
    }

    private JsonObject coverage(String ubigeoCode) {
        JsonObject centre = centre(ubigeoCode);
        if (centre == null) {
            return result(-3, "Centro poblado no encontrado: " + ubigeoCode);
        }
        return centre.get("coverage").getAsBoolean() ? result(0, "Con cobertura") : result(-1, "Sin cobertura en " + str(centre, "name"));
    }

    private JsonObject validateSerial(String serial) {
        String error = looseSimError(serial, null);
        if (error != null) {
            return result(-3, error);
        }
        JsonObject sim = sims.get(serial);
        JsonObject answer = result(0, "SIM válida");
        answer.addProperty("serial", serial);
        answer.addProperty("productCode", str(sim, "productCode"));
        answer.addProperty("isdn", str(sim, "isdn"));
        return answer;
    }

    private JsonObject planBenefit(String productCode) {
        JsonObject plan = plan(productCode);
        if (plan == null) {
            return result(-7, "Plan no encontrado: " + productCode);
        }
        JsonObject video = new JsonObject();
        video.addProperty("planInformation", str(plan, "planInformation"));
        JsonObject answer = ok();
        answer.add("configIntroduceVideo", video);
        return answer;
    }

    // fingerprints

    private JsonObject bestFinger(String dni) {
        JsonObject c = customers.get(dni);
        if (c == null || !c.has("fingerprint")) {
            return result(-12, "No existen huellas registradas para el DNI " + dni);
        }
        JsonObject answer = ok();
        answer.add("bestFinger", c.getAsJsonObject("bestFinger").deepCopy());
        return answer;
    }

    private JsonObject validateFinger(String dni, String wsq) {
        JsonObject c = customers.get(dni);
        if (c == null || !c.has("fingerprint")) {
            return result(-12, "No existen huellas registradas para el DNI " + dni);
        }
        int failures = failedValidations.getOrDefault(dni, 0);
        if (failures >= data.get("validationLimit").getAsInt()) {
            return result(-11, "Se superó el límite de " + failures + " validaciones fallidas para el DNI " + dni);
        }
        FingerprintMatcher capture = image(wsq);
        if (capture == null) {
            return result(-3, "No se recibió una huella legible");
        }
        FingerprintMatcher enrolled = enrolled(c);
        JsonObject finger = new JsonObject();
        JsonObject answer;
        if (enrolled != null && enrolled.foundIn(capture)) {
            failedValidations.remove(dni);
            validatedCaptures.put(dni, enrolled);
            finger.addProperty("result", "Name:" + str(c, "name") + " \nLast name:" + str(c, "lastName") + " \nMother name:"
                    + str(c, "motherName") + "\nDNI expire date:" + str(c, "dniExpireDate"));
            answer = result(0, "Identidad validada");
        } else {
            failedValidations.put(dni, failures + 1);
            finger.addProperty("errorCode", "-4");
            finger.addProperty("description", "La huella no coincide con la registrada");
            answer = result(-4, "La huella no coincide con la registrada (intento " + (failures + 1) + " de "
                    + data.get("validationLimit").getAsInt() + ")");
        }
        answer.add("bestFinger", finger);
        return answer;
    }

    private JsonObject compareFinger(String dni, String wsq) {
        FingerprintMatcher validated = validatedCaptures.get(dni);
        if (validated == null) {
            return result(-5, "No hay una huella validada para el DNI " + dni);
        }
        return validated.foundIn(image(wsq)) ? result(0, "Huella confirmada")
                : result(-4, "La huella no coincide con la validada");
    }

    /** The image in the base64 "WSQ" the app sends, or null. */
    private static FingerprintMatcher image(String base64) {
        try {
            return base64 == null ? null : FingerprintMatcher.parse(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The enrolled sample: the PGM file beside the data file that the customer's "fingerprint" names. */
    private FingerprintMatcher enrolled(JsonObject customer) {
        try {
            return FingerprintMatcher.parse(Files.readAllBytes(dataDir.resolve(str(customer, "fingerprint"))));
        } catch (IOException e) {
            return null;
        }
    }

    private JsonObject updateErrorCode(String dni, JsonObject r) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null) {
            return result(-3, "Orden no encontrada");
        }
        order.addProperty("errorCode", str(r, "errorCode"));
        order.addProperty("errorDescription", str(r, "description"));
        return result(0, "Estado de error registrado");
    }

    // contracts

    private JsonObject viewContract(String dni, JsonObject r, boolean sign) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || status(order) != PENDING) {
            return result(-3, "Orden pendiente no encontrada");
        }
        JsonObject plan = plan(str(r, "productCode"));
        if (plan == null) {
            return result(-3, "Plan no encontrado: " + str(r, "productCode"));
        }
        List<String> lines = customerLines(dni, str(r, "birthDate"), str(r, "homeAddress"));
        lines.add("Ubicación del cliente: " + place(txt(r, "custProvince"), txt(r, "custDistrict"), txt(r, "custPrecinct")));
        lines.add("Orden: " + txt(order, "numOrden") + "   Número: " + txt(r, "isdn") + "   SIM: " + txt(r, "simSerial"));
        lines.add("Plan: " + txt(plan, "name") + " (" + txt(r, "productCode") + ")");
        lines.add("Contacto: " + txt(r, "contactPhone") + "   " + txt(r, "contactEmail"));
        lines.add("Lugar de uso: " + place(txt(r, "province"), txt(r, "district"), txt(r, "precint")) + "   Centro poblado: " + txt(r, "ccpp"));
        lines.addAll(consentLines(r.get("coverage"), txt(r, "ads"), txt(r, "partnerAds"), txt(r, "blockAdultAds"), txt(r, "contractLanguage")));
        JsonObject answer = ok();
        answer.addProperty("logId", "LOG" + nextTranId);
        if (sign) {
            String tranId = String.valueOf(nextTranId++);
            JsonObject contract = new JsonObject();
            contract.addProperty("dni", dni);
            contract.addProperty("requestOrderId", str(order, "requestOrderId"));
            signedContracts.put(tranId, contract);
            answer.addProperty("tranId", tranId);
            lines.add("Transacción: " + tranId);
        }
        answer.addProperty("fileContract", ContractPdf.base64("CONTRATO DE SERVICIO POSTPAGO", lines));
        answer.addProperty("description", "Contrato postpago de " + dni);
        return answer;
    }

    private JsonObject preDatosContract(String dni, JsonObject r) {
        JsonObject plan = plan(str(r, "productCode"));
        if (plan == null) {
            return result(-3, "Plan no encontrado: " + str(r, "productCode"));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Cliente: " + txt(r, "custName") + "   Documento (" + txt(r, "docType") + "): " + dni);
        lines.add("Empresa: " + txt(r, "company") + "   Servicio: " + txt(r, "service") + "   Tipo: " + txt(r, "requestOrderType"));
        lines.add("Producto: " + txt(r, "productname") + " (" + txt(r, "productCode") + ")   Monto: S/ " + txt(r, "amount"));
        lines.add("Número: " + txt(r, "portNumber"));
        lines.add("Lugar de uso: " + place(txt(r, "province"), txt(r, "district"), txt(r, "precinct")) + "   Centro poblado: " + txt(r, "ubigeoCode"));
        lines.addAll(consentLines(r.get("coverage"), txt(r, "ads"), txt(r, "partnerAds"), txt(r, "blockAdultAds"), txt(r, "contractLanguage")));
        return pdfAnswer("CONTRATO PRE DATOS", lines);
    }

    private JsonObject prepaidContract(String dni, JsonObject r) {
        JsonObject plan = plan(str(r, "productCode"));
        if (plan == null) {
            return result(-3, "Plan no encontrado: " + str(r, "productCode"));
        }
        String type = "3".equals(str(r, "typeContract")) ? "PORTABILIDAD" : "2".equals(str(r, "typeContract")) ? "LÍNEA NUEVA" : "PREPAGO";
        List<String> lines = customerLines(dni, null, null);
        lines.add("Tipo de contrato: " + type);
        lines.add("Número: " + txt(r, "isdn") + "   Plan: " + txt(plan, "name") + " (" + txt(r, "productCode") + ")");
        lines.addAll(consentLines(null, txt(r, "isSeltevoAds"), txt(r, "isPartnerAds"), txt(r, "blockAdultAds"), txt(r, "contractLanguage")));
        return pdfAnswer("CONTRATO DE SERVICIO PREPAGO", lines);
    }

    private JsonObject changeSimPreview(String dni, JsonObject r) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || !"CHANGE_SIM".equals(str(order, "requestOrderType")) || status(order) != PENDING) {
            return result(-3, "Orden de reposición pendiente no encontrada");
        }
        String error = freeSimError(str(r, "newSerial"), null);
        if (error != null) {
            return result(-3, error);
        }
        List<String> lines = customerLines(dni, null, null);
        lines.add("Orden: " + txt(order, "numOrden") + "   Número: " + txt(r, "isdn"));
        lines.add("Nueva SIM: " + txt(r, "newSerial"));
        lines.add("Motivo: " + txt(data.getAsJsonObject("changeSimReasons"), txt(order, "portReason")));
        return pdfAnswer("SOLICITUD DE REPOSICIÓN DE SIM", lines);
    }

    private JsonObject portingContract(String dni, String contractId) {
        JsonObject p = null;
        for (JsonObject candidate : portings.values()) {
            if (candidate.get("portingRequestId").getAsString().equals(contractId) && dni.equals(str(candidate, "dni"))) {
                p = candidate;
            }
        }
        if (p == null) {
            return result(-3, "Solicitud de portabilidad no encontrada");
        }
        List<String> lines = customerLines(dni, null, null);
        lines.add("Número a portar: " + txt(p, "portNumber") + "   Operador cedente: " + txt(p, "sourceOperator"));
        lines.add("Modalidad de origen: " + txt(p, "sourcePaymentType") + "   Plan: " + txt(p, "productCode"));
        lines.add("Solicitud: " + txt(p, "requestId") + "   Estado: " + txt(p, "statusDescription"));
        JsonObject answer = pdfAnswer("CONTRATO DE PORTABILIDAD", lines);
        answer.addProperty("tranId", nextTranId++);
        return answer;
    }

    private JsonObject pdfAnswer(String title, List<String> lines) {
        JsonObject answer = ok();
        answer.addProperty("logId", "LOG" + nextTranId);
        answer.addProperty("fileContract", ContractPdf.base64(title, lines));
        answer.addProperty("description", title);
        return answer;
    }

    private List<String> customerLines(String dni, String birthDate, String address) {
        JsonObject c = customers.get(dni);
        List<String> lines = new ArrayList<>();
        lines.add("Fecha: " + now().format(STAMP));
        lines.add("Cliente: " + (c == null ? "" : fullName(c)) + "   DNI: " + dni);
        if (birthDate != null || address != null) {
            lines.add("Fecha de nacimiento: " + birthDate + "   Domicilio: " + address);
        }
        return lines;
    }

    private List<String> consentLines(JsonElement coverage, String ads, String partnerAds, String blockAdultAds, String language) {
        List<String> lines = new ArrayList<>();
        if (coverage != null) {
            lines.add("Cobertura en el lugar de uso: " + yes(coverage.getAsString()));
        }
        lines.add("Publicidad de la empresa: " + yes(ads) + "   Publicidad de socios: " + yes(partnerAds)
                + "   Bloqueo de contenido adulto: " + yes(blockAdultAds));
        lines.add("Idioma del contrato: " + ("2".equals(language) ? "Quechua" : "Castellano"));
        return lines;
    }

    // SIM change, pre-data, activations, porting

    private JsonObject reasonChangeSim(String dni, String numOrden) {
        for (JsonObject o : orders) {
            if (dni.equals(str(o, "dni")) && numOrden != null && numOrden.equals(str(o, "numOrden"))
                    && "CHANGE_SIM".equals(str(o, "requestOrderType"))) {
                JsonObject answer = ok();
                answer.addProperty("reasonChangeSim", str(data.getAsJsonObject("changeSimReasons"), str(o, "portReason")));
                return answer;
            }
        }
        return result(-3, "Orden de reposición no encontrada: " + numOrden);
    }

    private JsonObject changeSim(String dni, JsonObject r) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || !"CHANGE_SIM".equals(str(order, "requestOrderType")) || status(order) != PENDING) {
            return result(-3, "Orden de reposición pendiente no encontrada");
        }
        String isdn = str(order, "portNumber");
        if (!isdn.equals(str(r, "isdn"))) {
            return result(-3, "El número no corresponde a la orden");
        }
        String serial = str(r, "serialSim");
        String error = freeSimError(serial, null);
        if (error != null) {
            return result(-3, error);
        }
        for (JsonObject sim : sims.values()) {
            if (isdn.equals(str(sim, "isdn")) && "ACTIVE".equals(str(sim, "status"))) {
                sim.addProperty("status", "REPLACED");
            }
        }
        JsonObject sim = sims.get(serial);
        sim.addProperty("isdn", isdn);
        String date = now().format(STAMP);
        JsonObject answer = activate(order, null, sim, dni, "CHANGE_SIM", r);
        answer.addProperty("dateReplaceSim", date);
        return answer;
    }

    private JsonObject validateDataSub(String dni, String requestOrderId) {
        JsonObject order = order(dni, requestOrderId);
        if (order == null || !"1".equals(str(order, "activeType")) || status(order) != PENDING) {
            return result(-3, "Orden pre datos pendiente no encontrada");
        }
        if (!validatedCaptures.containsKey(dni) && !"1".equals(str(order, "fingerProb"))) {
            return result(-4, "La identidad del cliente no fue validada por huella");
        }
        JsonObject sim = sims.get(str(order, "serialSim"));
        if (sim != null && "AVAILABLE".equals(str(sim, "status"))) {
            sim.addProperty("status", "ACTIVE");
            sim.addProperty("dni", dni);
        }
        order.addProperty("status", ACTIVATED);
        JsonObject answer = result(0, "Identidad del cliente pre datos confirmada");
        answer.addProperty("dateValidFingerprint", now().format(STAMP));
        return answer;
    }

    private JsonObject activatePrepaid(String dni, JsonObject r) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || !"NEW".equals(str(order, "requestOrderType"))) {
            return result(-3, "Orden de línea nueva no encontrada");
        }
        JsonObject line = order;
        String additionalId = str(r, "additionalId");
        if (additionalId != null && !additionalId.isEmpty()) {
            line = null;
            for (JsonElement e : order.getAsJsonArray("lstReqOrderAdd")) {
                if (additionalId.equals(str(e.getAsJsonObject(), "id"))) {
                    line = e.getAsJsonObject();
                }
            }
            if (line == null) {
                return result(-3, "Adicional " + additionalId + " no encontrado en la orden");
            }
        } else if (!"1".equals(str(order, "model"))) {
            return result(-3, "La orden no es prepago");
        }
        if (status(line) != PENDING) {
            return result(-3, "La línea ya fue activada o no está pendiente");
        }
        String serial = line == order ? str(order, "serialSim") : str(line, "simSerial");
        String isdn = line == order ? str(order, "portNumber") : str(line, "isdn");
        String plan = line == order ? str(order, "plan") : str(line, "productCode");
        String error = mismatch(r, isdn, "newProductCode", plan);
        error = error != null ? error : freeSimError(serial, isdn);
        if (error != null) {
            return result(-3, error);
        }
        return activate(line, order, sims.get(serial), dni, "PREPAID", r);
    }

    private JsonObject activateSerial(String dni, JsonObject r) {
        String serial = str(r, "serial");
        JsonObject sim = sims.get(serial);
        String error = looseSimError(serial, str(r, "isdn"));
        error = error != null ? error : mismatch(r, str(sim, "isdn"), "newProductCode", str(sim, "productCode"));
        if (error == null && !customers.containsKey(dni)) {
            error = "No se encontraron datos para el DNI " + dni;
        }
        if (error != null) {
            return result(-3, error);
        }
        JsonObject answer = activate(null, null, sim, dni, "SERIAL", r);
        answer.addProperty("activeDate", now().format(STAMP));
        return answer;
    }

    private JsonObject activatePostpaid(String dni, JsonObject r) {
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || !"NEW".equals(str(order, "requestOrderType")) || "1".equals(str(order, "model"))
                || status(order) != PENDING) {
            return result(-3, "Orden postpago pendiente no encontrada");
        }
        JsonObject contract = signedContracts.get(str(r, "transId"));
        if (contract == null || !str(order, "requestOrderId").equals(str(contract, "requestOrderId")) || !dni.equals(str(contract, "dni"))) {
            return result(-3, "No se generó el contrato de la orden (transacción " + str(r, "transId") + ")");
        }
        String error = mismatch(r, str(order, "portNumber"), null, null);
        error = error != null ? error : freeSimError(str(order, "serialSim"), str(order, "portNumber"));
        if (error != null) {
            return result(-3, error);
        }
        JsonObject answer = activate(order, null, sims.get(str(order, "serialSim")), dni, "POSTPAID", r);
        answer.addProperty("billCycleFrom", billCycleFrom());
        return answer;
    }

    private JsonObject port(String dni, JsonObject r, boolean prepaid) {
        JsonObject p = porting(dni, str(r, "portingRequestId"));
        if (p == null) {
            return result(-8, "Solicitud de portabilidad no encontrada");
        }
        if (!"ACCEPTED".equals(portingState(p))) {
            return result(-8, "La consulta previa no está aprobada: " + str(p, "statusDescription"));
        }
        if (!p.has("verified")) {
            return result(-8, "El código SMS del número " + str(p, "portNumber") + " no fue verificado");
        }
        JsonObject order = order(dni, str(r, "requestOrderId"));
        if (order == null || !"MNP".equals(str(order, "requestOrderType")) || status(order) != PENDING
                || !str(order, "portNumber").equals(str(p, "portNumber"))) {
            return result(-8, "Orden de portabilidad pendiente no encontrada");
        }
        if (prepaid != "1".equals(str(order, "model"))) {
            return result(-8, "La orden no es " + (prepaid ? "prepago" : "postpago"));
        }
        String serial = str(r, "serial") != null ? str(r, "serial") : str(order, "serialSim");
        String error = mismatch(r, str(p, "portNumber"), "productCode", str(order, "plan"));
        error = error != null ? error : freeSimError(serial, str(p, "portNumber"));
        if (error != null) {
            return result(-8, error);
        }
        JsonObject answer = activate(order, null, sims.get(serial), dni, prepaid ? "MNP_PREPAID" : "MNP_POSTPAID", r);
        p.addProperty("status", "PORTED");
        p.addProperty("statusDescription", "Portabilidad programada");
        answer.addProperty("billCycleFrom", billCycleFrom());
        return answer;
    }

    /** Consumes the SIM, closes the order line (status 9) and records the activation with a new operation code. */
    private JsonObject activate(JsonObject line, JsonObject order, JsonObject sim, String dni, String type, JsonObject r) {
        sim.addProperty("status", "ACTIVE");
        sim.addProperty("dni", dni);
        if (line != null) {
            line.addProperty("status", ACTIVATED);
        }
        String transCode = "OP" + nextTransCode++;
        JsonObject record = r.deepCopy();
        record.remove("token");
        record.addProperty("type", type);
        record.addProperty("transCode", transCode);
        record.addProperty("serial", str(sim, "serial"));
        record.addProperty("isdn", str(sim, "isdn"));
        record.addProperty("date", now().format(STAMP));
        activations.add(record);
        JsonObject answer = result(0, "Operación " + transCode + " registrada");
        answer.addProperty("transCode", transCode);
        answer.addProperty("description", type + " " + str(sim, "isdn"));
        return answer;
    }

    private String mismatch(JsonObject r, String isdn, String planKey, String plan) {
        if (str(r, "isdn") != null && !str(r, "isdn").isEmpty() && !str(r, "isdn").equals(isdn)) {
            return "El número " + str(r, "isdn") + " no corresponde a la línea " + isdn;
        }
        if (planKey != null && str(r, planKey) != null && !str(r, planKey).isEmpty() && !str(r, planKey).equals(plan)) {
            return "El plan " + str(r, planKey) + " no corresponde a la línea (" + plan + ")";
        }
        return null;
    }

    /** Null when the SIM is in stock (and belongs to {@code isdn} when given), else why not. */
    private String freeSimError(String serial, String isdn) {
        JsonObject sim = serial == null ? null : sims.get(serial.trim());
        if (sim == null) {
            return "Serie de SIM no encontrada: " + serial;
        }
        if (!"AVAILABLE".equals(str(sim, "status"))) {
            return "La SIM " + serial + " ya fue usada";
        }
        if (isdn != null && !isdn.isEmpty() && !isdn.equals(str(sim, "isdn"))) {
            return "La SIM " + serial + " no corresponde al número " + isdn;
        }
        return null;
    }

    /** Null when the SIM is free and no pending order holds it (a SIM sold on its own), else why not. */
    private String looseSimError(String serial, String isdn) {
        String error = freeSimError(serial, isdn);
        return error != null || !reserved(serial) ? error : "La SIM " + serial + " está reservada para una orden";
    }

    private boolean reserved(String serial) {
        for (JsonObject o : orders) {
            if (status(o) == PENDING && serial.equals(str(o, "serialSim"))) {
                return true;
            }
            for (JsonElement e : o.getAsJsonArray("lstReqOrderAdd")) {
                if (status(e.getAsJsonObject()) == PENDING && serial.equals(str(e.getAsJsonObject(), "simSerial"))) {
                    return true;
                }
            }
        }
        return false;
    }

    // helpers

    JsonObject orderById(String requestOrderId) {
        for (JsonObject o : orders) {
            if (requestOrderId != null && requestOrderId.equals(str(o, "requestOrderId"))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject order(String dni, String requestOrderId) {
        JsonObject o = orderById(requestOrderId);
        return o != null && dni.equals(str(o, "dni")) ? o : null;
    }

    JsonObject sim(String serial) {
        return sims.get(serial);
    }

    private JsonObject plan(String productCode) {
        JsonObject plans = data.getAsJsonObject("plans");
        return productCode != null && plans.has(productCode) ? plans.getAsJsonObject(productCode) : null;
    }

    private static int status(JsonObject o) {
        return o.has("status") ? o.get("status").getAsInt() : 0;
    }

    private static JsonObject child(JsonArray level, String code) {
        for (JsonElement e : level) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String place(String department, String province, String district) {
        JsonObject dep = department == null ? null : child(data.getAsJsonArray("ubigeo"), department);
        JsonObject prov = dep == null || province == null ? null : child(dep.getAsJsonArray("provinces"), province);
        JsonObject dist = prov == null || district == null ? null : child(prov.getAsJsonArray("districts"), district);
        return dist == null ? "" : str(dist, "name") + ", " + str(prov, "name") + ", " + str(dep, "name");
    }

    private static String txt(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    private static String fullName(JsonObject c) {
        return str(c, "name") + " " + str(c, "lastName") + " " + str(c, "motherName");
    }

    private static boolean isDni(String dni) {
        return dni != null && dni.matches("\\d{8}");
    }

    private static String yes(String flag) {
        return "1".equals(flag) ? "Sí" : "No";
    }

    private static int num(String s) {
        return s != null && s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static ZonedDateTime now() {
        return ZonedDateTime.now(ZONE);
    }

    private static String billCycleFrom() {
        return LocalDate.now(ZONE).plusMonths(1).withDayOfMonth(1).format(DAY);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("responseMessage", message);
        return answer;
    }

    private static JsonObject ok() {
        return result(0, "Operación exitosa");
    }
}
