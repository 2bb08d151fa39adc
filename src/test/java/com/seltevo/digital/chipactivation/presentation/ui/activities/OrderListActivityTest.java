/*
 * Exercises DNI entry and the order list against a local backend whose customers each lead to one
 * path. text reads a TextView below a view, an activity or a dialog. dialog returns the latest
 * dialog only while it shows and holds a given view. orders builds OrderListActivity and waits for
 * the consents or the error panel. choose picks a row, ticks each consent, continues through any
 * confirmation dialog and stores the started intent in last, which info() reads.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.started;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

// DNI entry and the order list against the backend stand-in's customers: 45678912 (new lines), 41234567 (MNP),
// 40111222 (SIM change, pre-data), 43000999 (no orders), 48888888 (blocked)
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private final BackendServer server = startServer();
    /**
     * Set by choose() and read by info(), so info() needs a choose() call before it.
     */
    private Intent last;

    @After
    public void stop() {
        server.stop();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    private static Dialog dialog(int withView) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null for a closed dialog or one without the view, so a waitFor on it does not end on a
        // stale dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(withView) != null ? dialog : null;
    }

    private static InputDniActivity typeDni(String dni) {
        InputDniActivity screen = Robolectric.buildActivity(InputDniActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtInputDNI)).setText(dni);
        screen.findViewById(R.id.btnContinue).performClick();
        return screen;
    }

    private static OrderListActivity orders(Intent intent) throws InterruptedException {
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // Either outcome ends the wait: the consents adapter is set on a good load, the error
        // panel shows on a failed one.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rvDatatreatment)).getAdapter() != null
                || screen.findViewById(R.id.rltError).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static OrderListActivity orders(String dni) throws InterruptedException {
        return orders(new Intent().putExtra("KEY_PUSH_DATA", dni));
    }

    /** Picks the row (none if -1), ticks every consent, continues; "<dialog title>→<screen>" */
    private String choose(OrderListActivity screen, int row) throws InterruptedException {
        View next = screen.findViewById(R.id.btnContinue);
        // Rows are the laid-out children of the list, so index 1 is the second visible order.
        if (row >= 0) ((RecyclerView) screen.findViewById(R.id.rvOrders)).getChildAt(row).performClick();
        RecyclerView consents = screen.findViewById(R.id.rvDatatreatment);
        for (int i = 0; i < consents.getChildCount(); i++) {
            // Continue stays disabled until every consent is ticked; with two consents this is
            // checked before each of the two ticks.
            assertFalse(next.isEnabled());
            consents.getChildAt(i).findViewById(R.id.cbDataSensible).performClick();
        }
        next.performClick();
        // A one-element array lets the lambda store the intent it found.
        Intent[] intent = new Intent[1];
        // Continue either starts a screen at once or first asks for confirmation in a dialog.
        waitFor(() -> (intent[0] = shadowOf(screen).getNextStartedActivity()) != null || dialog(R.id.tvConfirm) != null);
        String title = "";
        if (intent[0] == null) {
            // The dialog's title is recorded before its Continue is pressed, since pressing it
            // closes the dialog.
            title = text(dialog(R.id.tvConfirm), R.id.tvTitle);
            dialog(R.id.tvConfirm).findViewById(R.id.btnContinue).performClick();
            intent[0] = shadowOf(screen).getNextStartedActivity();
        }
        last = intent[0];
        // The class name is cut after its last dot: a dialog titled ACEPTAR TRATAMIENTO DE DATOS
        // leading to the reader guide gives "ACEPTAR TRATAMIENTO DE
        // DATOS→GuideScanFingerByReaderActivity", and no dialog gives
        // "→CustomerInformationActivity".
        return title + "→" + intent[0].getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private SubActiveInfo info() {
        return (SubActiveInfo) last.getSerializableExtra("KEY_PUSH_DATA");
    }

    @Test
    public void unblockedDniListsOrdersWithPlansAndContinuesWithTheChosenOne() throws Exception {
        InputDniActivity input = typeDni("4567891");
        // Seven digits keep Continue disabled, so no request is made until the DNI has eight.
        assertFalse(input.findViewById(R.id.btnContinue).isEnabled());
        ((EditText) input.findViewById(R.id.edtInputDNI)).setText("45678912");
        input.findViewById(R.id.btnContinue).performClick();
        OrderListActivity screen = orders(started(input));

        assertEquals("JUAN PEREZ GOMEZ", text(screen, R.id.txtNameCustomer));
        RecyclerView rows = screen.findViewById(R.id.rvOrders);
        assertEquals(3, rows.getChildCount()); // ORD-1003 is activated, addition 502 is not a plan
        assertEquals("ORD-1001 PRE_ILIMITADO 8951100000000000012",
                text(rows.getChildAt(1), R.id.tvNumberOrder) + " " + text(rows.getChildAt(1), R.id.tvPlan)
                        + " " + text(rows.getChildAt(1), R.id.tvSerialSim));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvDatatreatment)).getChildCount()); // type "1" only
        assertEquals("→CustomerInformationActivity", choose(screen, 1));
        // The chosen order's line is handed on as the port number.
        assertEquals("987000012", info().getPortNumber());
    }

    @Test
    public void eachOrderTypeRoutesToTheScreenItNames() throws Exception {
        // The same DNI can lead to different screens: the SIM change order goes straight to
        // compliance, the pre-data one asks to validate identity first.
        assertEquals("ACEPTAR TRATAMIENTO DE DATOS→GuideScanFingerByReaderActivity", choose(orders("45678912"), 2));
        assertEquals("→ReplacementComplianceActivity", choose(orders("40111222"), 0));
        assertEquals("VALIDAR IDENTIDAD→GuideScanFingerByReaderActivity", choose(orders("40111222"), 1));
    }

    @Test
    public void mnpOrderRegistersTheConsultantRequest() throws Exception {
        OrderListActivity screen = orders("41234567");
        assertEquals("→CustomerInformationActivity", choose(screen, 1));
        // The consultation carries the order's line, and the ids the backend returns for porting
        // and contract viewing are stored in the info passed on.
        assertEquals("976500022", server.getRequests("createConsultantRequest").get(0).get("isdn").getAsString());
        assertEquals("5001", info().getPortingRequestId());
        assertEquals("7001", info().getViewContractRequestId());
        // Listing the same DNI again, its first order goes to the reader after the data consent
        // dialog.
        assertEquals("ACEPTAR TRATAMIENTO DE DATOS→GuideScanFingerByReaderActivity", choose(orders("41234567"), 0));
    }

    @Test
    public void cutOffHelpAndConsentText() throws Exception {
        OrderListActivity screen = orders("40111222");
        View preData = ((RecyclerView) screen.findViewById(R.id.rvOrders)).getChildAt(1);
        // The pre-data order's cut-off date is shown as day/month/year.
        assertEquals("31/12/2026", text(preData, R.id.tvDate));
        // The help view opens a dialog whose Continue button reads "Entendido".
        preData.findViewById(R.id.textView10).performClick();
        assertEquals("Entendido", text(dialog(R.id.btnContinue), R.id.btnContinue));

        ((RecyclerView) screen.findViewById(R.id.rvDatatreatment)).getChildAt(0).performClick();
        ShowHTMLContentActivity html = next(screen, ShowHTMLContentActivity.class);
        assertEquals("Autorizo el tratamiento de mis datos personales para la contratación del servicio.",
                text(html, R.id.tvContent).trim());
    }

    @Test
    public void blockedOrMalformedDniShowsTheServersMessage() throws Exception {
        // nine digits pass the screen's rule; the request must still be made
        for (String[] refused : new String[][]{{"48888888", "DNI bloqueado por OSIPTEL: Reporte de fraude OSIPTEL"},
                {"123456789", "El DNI debe tener 8 dígitos"}}) {
            InputDniActivity input = typeDni(refused[0]);
            waitFor(() -> dialog(R.id.tvContentWarning) != null);
            assertEquals(refused[1], text(dialog(R.id.tvContentWarning), R.id.tvContentWarning));
            dialog(R.id.tvContentWarning).findViewById(R.id.btnContinue).performClick();
            // Dismissing the warning leaves the DNI screen open with nothing started.
            assertNull(shadowOf(input).getNextStartedActivity());
        }
    }

    @Test
    public void noOrdersOffersActivationBySerial() throws Exception {
        OrderListActivity screen = orders("43000999");
        // With no orders, the serial panel takes the place of the order list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rltSerialView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvOrders).getVisibility());
        // Row -1 picks nothing, so only the consents are ticked before Continue.
        assertEquals("→CustomerInformationActivity", choose(screen, -1));
        // The info handed on marks the customer for activation by serial.
        assertTrue(info().getIsActiveBySerial());
    }

    @Test
    public void serverErrorShowsTheErrorPanel() throws Exception {
        // Stopped before the screen is built, so the order request fails.
        server.stop();
        OrderListActivity screen = orders("45678912");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rltError).getVisibility());
        // With the error panel showing, Continue stays disabled.
        assertFalse(screen.findViewById(R.id.btnContinue).isEnabled());
    }
}
