/*
 * Tests the SIM replacement screen on the CHANGE_SIM order 3001. The screen loads the replacement
 * reason, opens the request preview for a result, and checks the confirmation and enables Continue
 * only when the preview is accepted. The accepted path then captures the customer's finger and
 * reaches the success screen. It checks the SIM records and the order state the BackendServer now
 * holds, and that recreating the success screen sends no second change. openPreview sets
 * compliance and toPreview, and returnFrom reads them, so openPreview must run first.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.assertContractShown;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.dialog;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.pressContinue;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.reader;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.settle;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.started;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReplacementComplianceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Final, unlike in the portability tests, since no test here restarts the server.
     */
    private final BackendServer server = Screens.startServer();
    private ReplacementComplianceActivity compliance;
    private Intent toPreview;

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen with the CHANGE_SIM order 3001 as OrderListActivity hands it on, then its request preview. */
    private PdfViewerActivity openPreview() throws InterruptedException {
        SubActiveInfo info = new SubActiveInfo();
        info.setRequestOrderId("3001");
        info.setDni("40111222");
        info.setPortNumber("987000030");
        info.setReasonId("2");
        info.setNewProductCode("PRE_BASICO");
        info.setContactNumber("988777666");
        info.setEmail("rosa.huaman@correo.pe");
        info.setModel("1");
        info.setSerialSim("8951100000000000031");
        info.setDocType("1");
        info.setRequestOrderType("CHANGE_SIM");
        info.setContactName("ROSA HUAMAN");
        info.setRequestOrderCode("ORD-3001");
        compliance = Robolectric.buildActivity(ReplacementComplianceActivity.class,
                new Intent(app, ReplacementComplianceActivity.class).putExtra("KEY_PUSH_DATA", info)).setup().get();
        TextView reason = compliance.findViewById(R.id.tvReplacementReason);
        // The reason text comes from a backend answer, so it is waited for before being asserted.
        waitFor(() -> reason.getText().toString().equals("Pérdida del chip"));
        assertEquals("Pérdida del chip", reason.getText().toString());
        // Continue stays disabled until an accepted preview checks the confirmation.
        assertFalse(compliance.findViewById(R.id.btnContinue).isEnabled());

        compliance.findViewById(R.id.tvConfirmRequest).performClick();
        // The preview is started for a result; its intent is kept so that returnFrom can deliver
        // the viewer's result against it.
        ShadowActivity.IntentForResult started = shadowOf(compliance).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        toPreview = started.intent;
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, toPreview).setup().get();
        assertContractShown(viewer);
        return viewer;
    }

    private void returnFrom(PdfViewerActivity viewer) {
        // Delivers the viewer's result code and data to the replacement screen, as the system does
        // when the preview finishes.
        shadowOf(compliance).receiveResult(toPreview,
                shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
    }

    @Test
    public void theAcceptedRequestAndTheCustomersFingerReplaceTheSim() throws Exception {
        PdfViewerActivity viewer = openPreview();
        viewer.findViewById(R.id.ivAccept).performClick();
        // Accepting sets the result and finishes the viewer.
        assertTrue(viewer.isFinishing());
        returnFrom(viewer);
        assertTrue(((CheckBox) compliance.findViewById(R.id.cbConfirm)).isChecked());

        compliance.findViewById(R.id.btnContinue).performClick();
        pressContinue();
        GuideScanFingerByReaderActivity reader = reader(started(compliance), "40111222");
        // After capture, a dialog reports the validated finger; its button starts the success
        // screen.
        Dialog validated = dialog(R.id.tvContentWarning);
        assertEquals(reader.getString(R.string.validate_fingerprint_success),
                ((TextView) validated.findViewById(R.id.tvContentWarning)).getText().toString());
        validated.findViewById(R.id.btnContinue).performClick();

        // Kept as a controller so that the screen can be recreated later in the test.
        ActivityController<ReplacementSuccessfulActivity> screen = Robolectric.buildActivity(ReplacementSuccessfulActivity.class, started(reader)).setup();
        ReplacementSuccessfulActivity success = screen.get();
        TextView date = success.findViewById(R.id.tvFechaReplacement);
        waitFor(() -> date.getText().length() > 0);
        // Two-digit day and month, a four-digit year, then eight digits and colons for the time;
        // trailing whitespace is allowed.
        assertTrue(date.getText().toString().matches("Fecha del cambio de SIM: \\d\\d/\\d\\d/\\d{4} [\\d:]{8}\\s*"));
        assertEquals("8951100000000000031", ((TextView) success.findViewById(R.id.tvSerialSim)).getText().toString());
        assertEquals("987000030", ((TextView) success.findViewById(R.id.tvNumber)).getText().toString());
        // The new serial now carries the number and is ACTIVE, while the old serial is REPLACED.
        assertEquals("987000030", server.getSim("8951100000000000031").get("isdn").getAsString());
        assertEquals("ACTIVE", server.getSim("8951100000000000031").get("status").getAsString());
        assertEquals("REPLACED", server.getSim("8951100000000000030").get("status").getAsString());
        assertEquals(9, server.getOrder("3001").get("status").getAsInt());

        // Turning the phone recreates the screen: it shows the same change and asks for no second one.
        ReplacementSuccessfulActivity turned = screen.recreate().get();
        // Lets any request the recreated screen might start finish before they are counted.
        settle();
        // One changeSim request in total shows that recreation did not repeat the change.
        assertEquals(1, server.getRequests("changeSim").size());
        assertEquals(date.getText().toString(), ((TextView) turned.findViewById(R.id.tvFechaReplacement)).getText().toString());
    }

    @Test
    public void aClosedPreviewLeavesTheRequestUnconfirmed() throws Exception {
        PdfViewerActivity viewer = openPreview();
        viewer.findViewById(R.id.ivClose).performClick();
        returnFrom(viewer);
        // Closing the preview returns RESULT_CANCELED, so the box stays unchecked and Continue
        // stays disabled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(viewer).getResultCode());
        assertFalse(((CheckBox) compliance.findViewById(R.id.cbConfirm)).isChecked());
        assertFalse(compliance.findViewById(R.id.btnContinue).isEnabled());
    }
}
