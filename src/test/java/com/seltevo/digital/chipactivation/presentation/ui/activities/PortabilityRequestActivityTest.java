/*
 * Drives the number-portability (MNP) screens under Robolectric, from an order's data to the
 * operation code on the success screen, against a BackendServer on loopback. orderInfo turns the
 * server's stored order into the SubActiveInfo the screens read, and sends the consultant request
 * through the real RestClient so that later screens carry porting and contract ids. throughTheOtp
 * walks customer data, populated centre, conditions, status dialog and one-time code, and both
 * activation tests share it. The other tests check that a wrong code is refused and that a
 * processing or rejected consultation stops at its status dialog.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertActivated;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertContractShown;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.backendData;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.pressContinue;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.reader;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.started;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.OrderSub;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.response.MNPCreateConsultantResponse;
import com.seltevo.digital.chipactivation.util.RequestFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PortabilityRequestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started as the instance is built, so each test gets its own server with RestClient pointed
     * at its port. It is not final because one test replaces it with a server on changed data.
     */
    private BackendServer server = startServer();

    @After
    public void stop() {
        // Stops whichever server is current at the end, including one a test swapped in.
        server.stop();
    }

    /** The info the order list hands on for an MNP order, once the consultant request went through. */
    private SubActiveInfo orderInfo(String dni, String requestOrderId) throws Exception {
        // server.getOrder returns the stored order as JSON, which Gson maps onto OrderSub by field
        // name.
        OrderSub order = new Gson().fromJson(server.getOrder(requestOrderId), OrderSub.class);
        SubActiveInfo info = new SubActiveInfo();
        info.setRequestOrderId(order.getRequestOrderId());
        info.setDni(dni);
        info.setPortNumber(order.getPortNumber());
        info.setBirthDate("");
        info.setReasonId(order.getPortReason());
        info.setNewProductCode(order.getPlan());
        info.setContactNumber(order.getContactNumber());
        info.setEmail(order.getContactEmail());
        info.setCcpp(order.getCcpp());
        info.setCoverageProvince(order.getProvince());
        info.setCoverageDistrict(order.getDistrict());
        info.setCoveragePrecinct(order.getPrecinct());
        info.setModel(order.getModel());
        info.setConnectionType(order.getConnectionType());
        info.setSerialSim(order.getSerialSim());
        info.setApplicationDate(order.getApplicationDate());
        info.setPortTypeName(order.getPortTypeName());
        info.setFullName(order.getFullName());
        info.setDocType(order.getDocType());
        info.setCurrentOperator(order.getCurrentOperator());
        info.setCurrentTypeOfLine(order.getCurrentTypeOfLine());
        info.setRequestOrderType(order.getRequestOrderType());
        info.setContactName(order.getContactName());
        info.setPortType(order.getPortType());
        info.setRequestOrderCode(order.getNumOrden());
        // RestClient reaches the current server, since startServer set its port. The porting
        // request id and the contract-view id from this answer are what later screens send back;
        // the postpaid test checks the contract id on the preview request.
        MNPCreateConsultantResponse consultant = RestClient.createConsultantMNP(RequestFactory.getCreateConsultantRequest(info));
        info.setPortingRequestId(consultant.getPortingRequestId());
        info.setViewContractRequestId(consultant.getRequestIdViewContract());
        return info;
    }

    private static <T extends Activity> T start(Class<T> type, SubActiveInfo info) {
        // setup() runs create, start and resume, so the screen has already read the info under
        // "KEY_PUSH_DATA" when it is returned.
        return Robolectric.buildActivity(type, new Intent().putExtra("KEY_PUSH_DATA", info)).setup().get();
    }

    private static void tap(Activity screen, int id) {
        // Asserting enabled first makes a test fail at a disabled button instead of clicking it
        // with no effect.
        assertTrue(screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Until the department, province and district lists came and preselected the order's place. */
    private static void waitForLocation(Activity screen) throws InterruptedException {
        // Position 0 counts as nothing chosen, so all three lists must have loaded and moved past
        // it.
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spDepartamento)).getSelectedItemPosition() > 0
                && ((Spinner) screen.findViewById(R.id.spProvincia)).getSelectedItemPosition() > 0
                && ((Spinner) screen.findViewById(R.id.spDistrito)).getSelectedItemPosition() > 0);
    }

    /** Customer data, location, the portability conditions and status, the OTP; hands back the OTP screen. */
    private VerifyCodeActivity throughTheOtp(CustomerInformationActivity customer) throws Exception {
        waitForLocation(customer);
        tap(customer, R.id.btnContinue);

        PopulatedCenterActivity centre = next(customer, PopulatedCenterActivity.class);
        waitForLocation(centre);
        // The coverage message appears only once the coverage answer is back, and only then does
        // Continue's enabled state reflect coverage.
        waitFor(() -> centre.findViewById(R.id.msgIndicator).getVisibility() == View.VISIBLE);
        if (!centre.findViewById(R.id.btnContinue).isEnabled()) {
            tap(centre, R.id.cbCentroPoblado2); // no coverage there: the customer agrees
        }
        tap(centre, R.id.btnContinue);

        PortabilityRequestActivity request = next(centre, PortabilityRequestActivity.class);
        tap(request, R.id.tvCondition);
        // The conditions screen is started for a result. Its intent is also taken off the plain
        // started queue, so that the later next(request, VerifyCodeActivity.class) finds the OTP
        // screen's intent, whose class it asserts.
        ShadowActivity.IntentForResult forResult = shadowOf(request).getNextStartedActivityForResult();
        shadowOf(request).getNextStartedActivity();
        ConditionalActivity conditions = Robolectric.buildActivity(ConditionalActivity.class, forResult.intent).setup().get();
        // Wait for the list's two conditions to arrive before accepting them.
        waitFor(() -> ((RecyclerView) conditions.findViewById(R.id.rcvListConditional)).getChildCount() == 2);
        tap(conditions, R.id.btnUnderStand);
        // Hands the conditions screen's result back as the system would, which is what checks
        // cbCondition.
        shadowOf(request).receiveResult(forResult.intent, shadowOf(conditions).getResultCode(), shadowOf(conditions).getResultIntent());
        assertTrue(((CheckBox) request.findViewById(R.id.cbCondition)).isChecked());
        tap(request, R.id.btnContinue);
        // Continue first shows the consultation-status dialog, and the OTP screen starts only
        // after its button.
        pressContinue();

        VerifyCodeActivity verify = next(request, VerifyCodeActivity.class);
        waitFor(() -> verify.findViewById(R.id.btnVerifyCode).isEnabled());
        // Reads the parcelled copy the OTP screen received, so the code is fetched for the number
        // the screen actually used.
        SubActiveInfo info = (SubActiveInfo) verify.getIntent().getSerializableExtra("KEY_PUSH_DATA");
        ((EditText) verify.findViewById(R.id.code)).setText(server.getOtp(info.getPortNumber()));
        tap(verify, R.id.btnVerifyCode);
        // A correct code starts the next screen; callers open it with next(verify, ...).
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        return verify;
    }

    @Test
    public void prepaidPortFromTheOrderToTheOperationCode() throws Exception {
        VerifyCodeActivity verify = throughTheOtp(start(CustomerInformationActivity.class, orderInfo("41234567", "2002")));

        LineInformationActivity line = next(verify, LineInformationActivity.class);
        tap(line, R.id.tvContinue);
        PrepaidAdvertisingAndConditionActivity ads = next(line, PrepaidAdvertisingAndConditionActivity.class);
        ((CheckBox) ads.findViewById(R.id.cbCondition)).setChecked(true);
        tap(ads, R.id.tvContinue);
        pressContinue();
        // The reader is fed the enrolled finger of the same DNI as the order.
        GuideScanFingerByReaderActivity reader = reader(started(ads), "41234567");
        pressContinue();

        // Passes only if the backend's first activation is MNP_PREPAID and its transCode is on
        // screen.
        assertActivated(next(reader, MnpActivationPrepaidActivity.class), server, "MNP_PREPAID");
    }

    @Test
    public void postpaidPortFromTheOrderToTheOperationCode() throws Exception {
        SubActiveInfo info = orderInfo("41234567", "2001");
        // In the postpaid flow fingerprint validation comes before customer data, and the dialog
        // after capture leads to CustomerInformationActivity.
        GuideScanFingerByReaderActivity validation = reader(
                new Intent(app, GuideScanFingerByReaderActivity.class).putExtra("KEY_PUSH_DATA", info), "41234567");
        pressContinue();
        VerifyCodeActivity verify = throughTheOtp(next(validation, CustomerInformationActivity.class));

        PostpaidAdvertisingAndConditionActivity ads = next(verify, PostpaidAdvertisingAndConditionActivity.class);
        tap(ads, R.id.tvConditionPlan);
        assertContractShown(next(ads, PdfViewerActivity.class));
        // The contract preview request must carry the view-contract id from the consultant answer,
        // under portingRequestSmId.
        assertEquals(info.getViewContractRequestId(),
                server.getRequests("generateContractForSmartPhonePreviwMnp").get(0).get("portingRequestSmId").getAsString());
        ((CheckBox) ads.findViewById(R.id.cbCondition)).setChecked(true);
        tap(ads, R.id.btnContinue);
        pressContinue();
        // A second capture signs the contract; no dialog is pressed after it before the success
        // screen.
        GuideScanFingerByReaderActivity signature = reader(started(ads), "41234567");

        assertActivated(next(signature, MnpActivationPostpaidActivity.class), server, "MNP_POSTPAID");
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        SubActiveInfo info = orderInfo("41234567", "2002");
        VerifyCodeActivity verify = start(VerifyCodeActivity.class, info);
        waitFor(() -> verify.findViewById(R.id.btnVerifyCode).isEnabled());
        int sent = Integer.parseInt(server.getOtp(info.getPortNumber()));
        ((EditText) verify.findViewById(R.id.code)).setText(String.format("%06d", (sent + 1) % 1000000));
        tap(verify, R.id.btnVerifyCode);

        assertEquals("Código incorrecto", text(pressContinue(), R.id.tvContentWarning));
        // The refused code starts no further screen.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /** The status dialog of the order's consultation; its dismissal starts nothing. */
    private Dialog statusDialog(String requestOrderId) throws Exception {
        // Starts directly on the request screen and ticks the conditions box by hand, skipping the
        // conditions screen.
        PortabilityRequestActivity request = start(PortabilityRequestActivity.class, orderInfo("41234567", requestOrderId));
        ((CheckBox) request.findViewById(R.id.cbCondition)).setChecked(true);
        tap(request, R.id.btnContinue);
        Dialog dialog = pressContinue();
        // Dismissing the status dialog must start nothing.
        assertNull(shadowOf(request).getNextStartedActivity());
        return dialog;
    }

    @Test
    public void aConsultationInProcessOrRejectedStopsThere() throws Exception {
        JsonObject data = backendData();
        data.addProperty("portingProcessingSeconds", 600);
        // Changed data reaches a server only through the file given at start, so the running one
        // is stopped and a new one started on the copy, which also re-points RestClient.
        server.stop();
        server = startServer(data);

        Dialog processing = statusDialog("2002");
        // The dialog shows the asset's HTML rendered as text, so the expectation goes through
        // Html.fromHtml too.
        assertEquals(Html.fromHtml(asset("MNP_001_not_yet_create_consultant")).toString(), text(processing, R.id.tvContentWarning));
        Dialog rejected = statusDialog("2003"); // the donor operator refuses its number
        assertEquals(Html.fromHtml(asset("MNP_002_content_error")).toString(), text(rejected, R.id.tvContentWarning));
        // The debt line must show the value the data holds under portabilityRejected for
        // 976500099.
        assertEquals(data.getAsJsonObject("portabilityRejected").get("976500099").getAsString(), text(rejected, R.id.tvDebt));
    }

    private String asset(String name) throws IOException {
        // Reads a bundled asset whole as UTF-8; try-with-resources closes the stream even if
        // reading fails.
        try (InputStream in = app.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
