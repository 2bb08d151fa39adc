/*
 * Walks the new-line flows screen by screen under Robolectric against the backend server. The
 * Screens helpers move from an activity to the one it started, press dialog buttons and run the
 * fingerprint reader with a chosen person's finger. pick and customerAndLocation cover the shared
 * first screens. The tests then branch into prepaid, postpaid and pre-data orders, chosen by their
 * row on the order list. Others cover failure paths: invalid customer data, a centre without
 * coverage, a wrong finger, and an activation already made elsewhere.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertActivated;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertContractShown;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.dialog;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.pressContinue;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.reader;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.select;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.settle;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.started;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.util.RequestFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import backend.BackendServer;

/** New line by order: from the order list through customer data, location, contract and reader to the activation. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInformationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, started before
     * any test code runs and stopped in stop.
     */
    private final BackendServer server = startServer();

    @After
    public void stop() {
        server.stop();
    }

    /** The order list: the row picked, the consents ticked, Continue pressed. */
    private static OrderListActivity pick(String dni, int row) throws InterruptedException {
        // The dni travels as the "KEY_PUSH_DATA" extra; in these tests row 0 and row 2 of the
        // first customer are a prepaid and a postpaid order, and row 1 of the second customer is a
        // pre-data order.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("KEY_PUSH_DATA", dni)).setup().get();
        RecyclerView consents = list.findViewById(R.id.rvDatatreatment);
        // The consents are clicked only once the list has an adapter; before that it has no rows
        // to tick.
        waitFor(() -> consents.getAdapter() != null);
        ((RecyclerView) list.findViewById(R.id.rvOrders)).getChildAt(row).performClick();
        // getChildCount counts only the rows the RecyclerView has laid out, so a consent scrolled
        // out of view would stay unticked.
        for (int i = 0; i < consents.getChildCount(); i++) {
            consents.getChildAt(i).findViewById(R.id.cbDataSensible).performClick();
        }
        list.findViewById(R.id.btnContinue).performClick();
        return list;
    }

    /** Customer data and location, prefilled from the backend, on to the line's next screen. */
    private Activity customerAndLocation(Activity from) throws Exception {
        CustomerInformationActivity customer = next(from, CustomerInformationActivity.class);
        customer.findViewById(R.id.btnContinue).performClick();
        PopulatedCenterActivity center = next(customer, PopulatedCenterActivity.class);
        // Continue is enabled only once coverage is settled; the banner must then show the success
        // message, or the flow would need the agreement that
        // centreWithoutCoverageNeedsTheAgreement ticks.
        waitFor(() -> center.findViewById(R.id.btnContinue).isEnabled());
        assertEquals(center.getString(R.string.msg_coverage_success), ((TextView) center.findViewById(R.id.txtMessageIndicator)).getText().toString());
        center.findViewById(R.id.btnContinue).performClick();
        return center;
    }

    @Test
    public void prepaidOrderIsActivatedAfterTheReaderValidation() throws Exception {
        Activity center = customerAndLocation(pick("45678912", 0));
        LineInformationActivity line = next(center, LineInformationActivity.class);
        // Waits until the plan details from the backend have reached the screen before going on.
        waitFor(() -> ((TextView) line.findViewById(R.id.tvContent)).getText().toString().contains("3 GB"));
        line.findViewById(R.id.tvContinue).performClick();

        PrepaidAdvertisingAndConditionActivity ads = next(line, PrepaidAdvertisingAndConditionActivity.class);
        ads.findViewById(R.id.cbAdvertisingSeltevo).performClick();
        ads.findViewById(R.id.rdQuechua).performClick();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        // Opening the plan conditions must show the contract in the PDF viewer before the
        // condition box is ticked.
        assertContractShown(next(ads, PdfViewerActivity.class));
        ads.findViewById(R.id.cbCondition).performClick();
        ads.findViewById(R.id.tvContinue).performClick();
        pressContinue();

        GuideScanFingerByReaderActivity reader = reader(started(ads), "45678912");
        pressContinue(); // identity validated
        // Built through a controller rather than next, so the test can recreate the same screen
        // afterwards.
        ActivityController<PrepagoSuccessfulActivationActivity> screen = Robolectric.buildActivity(PrepagoSuccessfulActivationActivity.class, started(reader)).setup();
        PrepagoSuccessfulActivationActivity done = screen.get();
        JsonObject activation = assertActivated(done, server, "PREPAID");
        assertEquals("987000011", activation.get("isdn").getAsString());
        // "1" comes from the advertising checkbox and "2" from the Quechua language button ticked
        // on the ads screen.
        assertEquals("1", activation.get("ads").getAsString());
        assertEquals("2", activation.get("language").getAsString());
        assertEquals("10/12/2026", ((TextView) done.findViewById(R.id.tvFechaActive)).getText().toString());

        // Turning the phone recreates the screen: it shows the same activation and sends no second one.
        PrepagoSuccessfulActivationActivity turned = screen.recreate().get();
        // Gives the recreated screen time to send any request before the server's activations are
        // counted.
        settle();
        assertEquals(1, server.getActivations().size());
        // The recreated screen must show the operation code of the first activation, not a new
        // one.
        assertEquals(activation.get("transCode").getAsString(), ((TextView) turned.findViewById(R.id.tvOperationCode)).getText().toString());
    }

    @Test
    public void postpaidOrderIsValidatedThenComparedAndActivated() throws Exception {
        // The postpaid order validates the finger right after the order list, before customer
        // data, and compares it again at the end.
        OrderListActivity list = pick("45678912", 2);
        pressContinue();
        GuideScanFingerByReaderActivity validate = reader(started(list), "45678912");
        pressContinue();

        PostpaidAdvertisingAndConditionActivity ads = next(customerAndLocation(validate), PostpaidAdvertisingAndConditionActivity.class);
        ads.findViewById(R.id.cbAdvertisingThirdParty).performClick();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        assertContractShown(next(ads, PdfViewerActivity.class));
        ads.findViewById(R.id.cbCondition).performClick();
        ads.findViewById(R.id.btnContinue).performClick();
        pressContinue();

        GuideScanFingerByReaderActivity compare = reader(started(ads), "45678912");
        // After the compare the success screen follows directly, with no dialog to confirm.
        PostpagoSuccessfulActivationActivity done = next(compare, PostpagoSuccessfulActivationActivity.class);
        JsonObject activation = assertActivated(done, server, "POSTPAID");
        // "1" comes from the third-party advertising checkbox ticked above.
        assertEquals("1", activation.get("partnerAds").getAsString());
        assertTrue(((TextView) done.findViewById(R.id.tvCycle)).getText().toString().startsWith("01/"));
    }

    @Test
    public void preDataOrderIsConfirmedByTheReader() throws Exception {
        OrderListActivity list = pick("40111222", 1);
        pressContinue();
        GuideScanFingerByReaderActivity reader = reader(started(list), "40111222");
        pressContinue();
        PreDataSuccessfulActivationActivity done = next(reader, PreDataSuccessfulActivationActivity.class);
        TextView date = done.findViewById(R.id.tvFechaConfirmation);
        // The confirmation date arrives from the backend later, so the test waits for a
        // day/month/year value followed by a time.
        waitFor(() -> date.getText().toString().matches("\\d\\d/\\d\\d/\\d{4} .*"));
        assertEquals(9, server.getOrder("3002").get("status").getAsInt());
    }

    @Test
    public void customerDataNeedsAValidEmailAndAnAdult() throws Exception {
        CustomerInformationActivity customer = next(pick("45678912", 0), CustomerInformationActivity.class);
        EditText email = customer.findViewById(R.id.etCorreoElectronico);
        // An address without a dot in its domain part must be rejected with the wrong-format
        // error.
        email.setText("juan.perez@correo");
        customer.findViewById(R.id.btnContinue).performClick();
        assertEquals(customer.getString(R.string.wrong_format), email.getError().toString());

        email.setText("juan.perez@correo.pe");
        Calendar birth = Calendar.getInstance();
        // Eighteen years back and then one day forward puts the age one day under the limit,
        // formatted as the field's dd/MM/yyyy text.
        birth.add(Calendar.YEAR, -18);
        birth.add(Calendar.DAY_OF_MONTH, 1); // turns 18 tomorrow
        ((EditText) customer.findViewById(R.id.date)).setText(new SimpleDateFormat("dd/MM/yyyy").format(birth.getTime()));
        customer.findViewById(R.id.btnContinue).performClick();
        assertEquals(customer.getString(R.string.enough_18),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContentWarning)).getText().toString());
        // The warning dialog blocks the flow, so no next screen was started.
        assertNull(shadowOf(customer).getNextStartedActivity());
    }

    @Test
    public void centreWithoutCoverageNeedsTheAgreement() throws Exception {
        CustomerInformationActivity customer = next(pick("45678912", 0), CustomerInformationActivity.class);
        customer.findViewById(R.id.btnContinue).performClick();
        PopulatedCenterActivity center = next(customer, PopulatedCenterActivity.class);
        Spinner centre = center.findViewById(R.id.spCentroPoblado);
        select(center.findViewById(R.id.spProvincia), "CAÑETE");
        select(center.findViewById(R.id.spDistrito), "SAN VICENTE DE CAÑETE");
        // The covered centre is picked first, so the later pick shows that Continue becomes
        // disabled again.
        select(centre, "SAN VICENTE DE CAÑETE"); // covered, so Continue is enabled until the next pick
        waitFor(() -> center.findViewById(R.id.btnContinue).isEnabled());
        select(centre, "CERRO AZUL ALTO");
        TextView banner = center.findViewById(R.id.txtMessageIndicator);
        waitFor(() -> banner.getText().toString().equals(center.getString(R.string.msg_coverage_error)));
        assertFalse(center.findViewById(R.id.btnContinue).isEnabled());
        // Of the two agreement boxes, the first is disabled for this centre, so only the second
        // can let the flow continue.
        assertFalse(center.findViewById(R.id.cbCentroPoblado1).isEnabled());

        center.findViewById(R.id.cbCentroPoblado2).performClick();
        center.findViewById(R.id.btnContinue).performClick();
        // The info passed on under "KEY_PUSH_DATA" must record no coverage, the ticked second
        // agreement and the codes of the chosen district and centre.
        SubActiveInfo info = (SubActiveInfo) next(center, LineInformationActivity.class).getIntent().getSerializableExtra("KEY_PUSH_DATA");
        assertEquals("0", info.getCoverage());
        assertEquals("1", info.getCoveragreAgreement2());
        assertEquals("05", info.getCoverageDistrict());
        assertEquals("0047", info.getCcpp());
    }

    @Test
    public void wrongFingerOffersRetryOrTheCamera() throws Exception {
        OrderListActivity list = pick("45678912", 2);
        pressContinue();
        GuideScanFingerByReaderActivity reader = reader(started(list), "41234567");
        // Finds the dialog that has a try-again button; it reports the first of three allowed
        // attempts.
        Dialog twoButtons = dialog(R.id.btnTryAgain);
        assertEquals("La huella no coincide con la registrada (intento 1 de 3)",
                ((TextView) twoButtons.findViewById(R.id.tvContentWarning)).getText().toString());
        assertNull(shadowOf(reader).getNextStartedActivity());
        twoButtons.findViewById(R.id.btnTryAgain).performClick();
        // Retrying closes the reader screen instead of starting another one.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void failedActivationGoesToThePendingScreen() throws Exception {
        // Takes the info the order list hands to the next screen, so the activation below uses the
        // same order.
        SubActiveInfo info = (SubActiveInfo) shadowOf(pick("45678912", 0)).getNextStartedActivity().getSerializableExtra("KEY_PUSH_DATA");
        // The order is activated once directly, so the screen's own activation request meets an
        // order that is already active.
        RestClient.activationPrePaid(RequestFactory.getPreActivationRequest(info)); // by another agent meanwhile
        PrepagoSuccessfulActivationActivity activation = Robolectric.buildActivity(PrepagoSuccessfulActivationActivity.class,
                new Intent().putExtra("KEY_PUSH_DATA", info)).setup().get();
        PendingActivationActivity pending = next(activation, PendingActivationActivity.class);
        // Still one activation, the direct one: the screen's attempt was refused, not recorded.
        assertEquals(1, server.getActivations().size());
        pending.findViewById(R.id.btnEntendido).performClick();
        // Acknowledging the pending notice returns to the dni entry screen.
        assertEquals(InputDniActivity.class.getName(), shadowOf(pending).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preDataPlanPreviewsItsOwnContract() throws Exception {
        OrderListActivity list = pick("40111222", 1);
        pressContinue();
        Intent withInfo = shadowOf(list).getNextStartedActivity();
        // The pre-data order is started on the prepaid ads screen with exactly the intent the
        // order list produced.
        PrepaidAdvertisingAndConditionActivity ads = Robolectric.buildActivity(PrepaidAdvertisingAndConditionActivity.class, withInfo).setup().get();
        ads.findViewById(R.id.tvConditionPlan).performClick();
        assertContractShown(next(ads, PdfViewerActivity.class));
        // The contract preview request must carry the pre-data product code rather than the
        // prepaid one.
        assertEquals("PRE_DATOS", server.getRequests("previewContractResumService").get(0).get("productCode").getAsString());
    }
}
