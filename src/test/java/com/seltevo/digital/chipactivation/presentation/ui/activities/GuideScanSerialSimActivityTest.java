/*
 * Walks the activation-by-serial path against a local backend. serialScreen fills the customer and
 * location screens and returns the serial guide. type enters a serial through the manual-entry
 * dialog. activate carries a validated serial through line information, the contract and
 * conditions, the fingerprint reader and the success screen, returning the activation request.
 * serialScreen and activate are package-visible statics that FullScannerActivityTest reuses with a
 * scanned serial instead of a typed one. Each test gets its own server, stopped afterwards.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertActivated;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertContractShown;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.dialog;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.reader;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.select;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.settled;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.started;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Activation by SIM serial for a customer with no pending order. */
@RunWith(RobolectricTestRunner.class)
public class GuideScanSerialSimActivityTest {
    private final BackendServer server = Screens.startServer();

    @After
    public void stop() {
        server.stop();
    }

    /** Customer data and location from the info the order list hands on when no order is pending. */
    static GuideScanSerialSimActivity serialScreen() throws InterruptedException {
        // Granted before any screen is built, so later screens that check the camera permission
        // find it already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SubActiveInfo info = new SubActiveInfo();
        info.setDni("47000111");
        info.setDocType("1");
        // Marks the info as the serial path, which is what leads the location screens on to the
        // serial guide.
        info.setIsActiveBySerial(true);
        info.setLinkCondition("https://portal.example/resources/html/auto_active/BIFRI10_plan.html");
        CustomerInformationActivity customer = Robolectric.buildActivity(CustomerInformationActivity.class,
                new Intent().putExtra("KEY_PUSH_DATA", info)).setup().get();
        Spinner[] place = {customer.findViewById(R.id.spDepartamento), customer.findViewById(R.id.spProvincia), customer.findViewById(R.id.spDistrito)};
        // The product of the three selected positions is positive only once each spinner is past
        // position 0: positions 3, 0 and 5 give 0 and keep waiting, while 3, 2 and 5 give 30.
        waitFor(() -> settled() && place[0].getSelectedItemPosition() * place[1].getSelectedItemPosition() * place[2].getSelectedItemPosition() > 0);
        ((EditText) customer.findViewById(R.id.etNumContacto)).setText("955444333");
        ((EditText) customer.findViewById(R.id.etCorreoElectronico)).setText("luis.rojas@correo.pe");
        customer.findViewById(R.id.btnContinue).performClick();
        PopulatedCenterActivity center = next(customer, PopulatedCenterActivity.class);
        // Every level, including the populated centre, is set to the same "CUSCO" entry.
        for (int id : new int[]{R.id.spDepartamento, R.id.spProvincia, R.id.spDistrito, R.id.spCentroPoblado}) {
            select(center.findViewById(id), "CUSCO");
        }
        // Continue is enabled only once the selections are in, so the click would do nothing
        // earlier.
        waitFor(() -> center.findViewById(R.id.btnContinue).isEnabled());
        center.findViewById(R.id.btnContinue).performClick();
        return next(center, GuideScanSerialSimActivity.class);
    }

    /** From the validated serial's dialog to the prepaid success screen; answers the activation. */
    static JsonObject activate(GuideScanSerialSimActivity guide, BackendServer server) throws Exception {
        // The result dialog is the latest one holding a warning title.
        Dialog result = dialog(R.id.tvTitleWarning);
        // A validated serial gets this title colour; a refused one gets the colour checked in
        // aUsedSerialIsRefusedInRed.
        assertEquals(Color.parseColor("#00a9ac"), ((TextView) result.findViewById(R.id.tvTitleWarning)).getCurrentTextColor());
        result.findViewById(R.id.tvContinue).performClick();
        LineInformationActivity line = next(guide, LineInformationActivity.class);
        // The plan text is loaded from the backend, so the test waits until it mentions the 3 GB
        // allowance.
        waitFor(() -> ((TextView) line.findViewById(R.id.tvContent)).getText().toString().contains("3 GB"));
        line.findViewById(R.id.tvContinue).performClick();

        PrepaidAdvertisingAndConditionActivity ads = next(line, PrepaidAdvertisingAndConditionActivity.class);
        ads.findViewById(R.id.tvConditionPlan).performClick();
        // Opening the plan's conditions shows the contract PDF, built from a preview request of
        // contract type "2".
        assertContractShown(next(ads, PdfViewerActivity.class));
        assertEquals("2", server.getRequests("previewPrepaidContract").get(0).get("typeContract").getAsString());
        // The conditions box is ticked before Continue, which then asks for confirmation in a
        // dialog.
        ads.findViewById(R.id.cbCondition).performClick();
        ads.findViewById(R.id.tvContinue).performClick();
        dialog(R.id.tvConfirm).findViewById(R.id.btnContinue).performClick();

        // The reader step runs for the same DNI as the customer screen, starting from the intent
        // the conditions screen fired.
        GuideScanFingerByReaderActivity reader = reader(started(ads), "47000111");
        dialog(R.id.tvContentWarning).findViewById(R.id.btnContinue).performClick();

        // The success screen is checked for an activation of type SERIAL, and the request body is
        // returned for further checks.
        JsonObject activation = assertActivated(next(reader, PrepagoSuccessfulActivationActivity.class), server, "SERIAL");
        assertEquals("47000111", activation.get("dni").getAsString());
        // The backend's SIM record for that serial must now be ACTIVE.
        assertEquals("ACTIVE", server.getSim(activation.get("serial").getAsString()).get("status").getAsString());
        return activation;
    }

    /**
     * Opens the manual-entry dialog, types the serial as given and continues; the validation
     * result dialog is left for the caller.
     */
    private static void type(GuideScanSerialSimActivity guide, String serial) throws InterruptedException {
        guide.findViewById(R.id.tvScanManual).performClick();
        Dialog input = dialog(R.id.edtInputSerial);
        ((EditText) input.findViewById(R.id.edtInputSerial)).setText(serial);
        input.findViewById(R.id.tvContinue).performClick();
    }

    @Test
    public void aTypedSerialIsActivated() throws Exception {
        GuideScanSerialSimActivity guide = serialScreen();
        // Spaces around the serial are typed on purpose: the activation must carry it without
        // them.
        type(guide, " 8951100000000000041 ");
        JsonObject activation = activate(guide, server);
        assertEquals("8951100000000000041", activation.get("serial").getAsString());
        // The line number is the one the backend ties to this SIM serial.
        assertEquals("987000041", activation.get("isdn").getAsString());
    }

    @Test
    public void aUsedSerialIsRefusedInRed() throws Exception {
        GuideScanSerialSimActivity guide = serialScreen();
        // A serial the backend already holds as used.
        type(guide, "8951100000000000019");
        Dialog result = dialog(R.id.tvTitleWarning);
        assertEquals(Color.parseColor("#e24c4b"), ((TextView) result.findViewById(R.id.tvTitleWarning)).getCurrentTextColor());
        assertTrue(((TextView) result.findViewById(R.id.tvContentWarning)).getText().toString().contains("ya fue usada"));
        result.findViewById(R.id.tvContinue).performClick();
        // Continuing past the refusal leaves the customer on the guide screen.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
