/*
 * Drives GuideScanFingerByReaderActivity through three outcomes. A USB reader attached while the
 * screen is open takes the image in reader_finger.pgm from the app's files directory, and the
 * backend validates it. An unreadable image ends in a toast and a closed wait dialog. With no
 * reader, the dialog offers the camera path, which stops at the SDK's licence check.
 * openAndContinue builds the screen for one customer, optionally plugs in the reader, waits for
 * Continue to be enabled and presses it.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.dialogText;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.next;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.startServer;
import static com.seltevo.digital.chipactivation.presentation.ui.activities.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerScannerFactoryTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuideScanFingerByReaderActivityTest {
    /**
     * Shared by the helper and the tests to build intents, write the reader's image and grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = startServer();

    @After
    public void stopBackend() {
        // Runs after every test, even a failed one, so RestClient's port is put back before this
        // test's server stops.
        RestClient.setPort(0);
        server.stop();
    }

    /**
     * Opens the reader guide for DNI 45678912 with a new-line order and presses Continue once it
     * is enabled; the reader, if any, is attached before the press.
     */
    private GuideScanFingerByReaderActivity openAndContinue(boolean plugInReader) throws InterruptedException {
        SubActiveInfo info = new SubActiveInfo();
        info.setDni("45678912");
        info.setRequestOrderType("NEW");
        info.setModel("1");
        Intent intent = new Intent(app, GuideScanFingerByReaderActivity.class).putExtra("KEY_PUSH_DATA", info);
        GuideScanFingerByReaderActivity activity = Robolectric.buildActivity(GuideScanFingerByReaderActivity.class, intent).setup().get();
        if (plugInReader) { // while the screen is open
            FingerScannerFactoryTest.attachReader(app);
            app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
            // Broadcasts are delivered on the main looper, so idling it lets the screen handle the
            // attach before Continue is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        Button next = activity.findViewById(R.id.btnContinue);
        waitFor(next::isEnabled); // the best finger came back
        next.performClick();
        return activity;
    }

    @Test
    public void aReaderPluggedInOnTheScreenCapturesAndTheBackendValidates() throws Exception {
        // the customer's enrolled finger on the reader
        Files.copy(Paths.get("stubs/backend/fingers/45678912.pgm"), new File(app.getFilesDir(), "reader_finger.pgm").toPath());
        GuideScanFingerByReaderActivity activity = openAndContinue(true);

        // The request goes out asynchronously after the read, so the test waits for it before
        // reading its body.
        waitFor(() -> !server.getRequests("valiDataReniecForSmartPhone").isEmpty());
        JsonObject request = server.getRequests("valiDataReniecForSmartPhone").get(0);
        assertEquals("45678912", request.get("dni").getAsString());
        // The reader sends "1" as the device serial, where the camera path of
        // FingerprintScanActivityTest sends "0".
        assertEquals("1", request.get("fingerScannerDeviceSerial").getAsString());
        waitFor(() -> dialogText().contains(activity.getString(R.string.validate_fingerprint_success)));
        // The captured finger is also shown on the screen as a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imvFinger)).getDrawable()).getBitmap());
    }

    @Test
    public void aFailedReadClosesTheWaitSoTheFingerCanBePutAgain() throws Exception {
        Files.write(new File(app.getFilesDir(), "reader_finger.pgm").toPath(), "P2 1 1 255 0".getBytes()); // a read the reader cannot take
        openAndContinue(true);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the image parser's error text, which starts with "Not a PGM" for this
        // ASCII P2 file.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not a PGM"));
        // The wait dialog must be closed after the failure, so the customer can place the finger
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAReaderTheDialogOffersTheCamera() throws Exception {
        GuideScanFingerByReaderActivity activity = openAndContinue(false);

        // With no reader attached, the dialog after Continue reports that no USB device was found.
        assertTrue(dialogText().contains(activity.getString(R.string.error_usb_device_not_found)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChangeMethod).performClick();
        // the camera: the hand whose best finger is known, then the SDK's licence check refuses and no capture starts
        GuideScanFingerprintActivity hands = next(activity, GuideScanFingerprintActivity.class);
        hands.findViewById(R.id.btnCaptureRight).performClick();
        // Granted after the hand is chosen but before the scan screen is read, so it starts with
        // the camera allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FingerprintScanActivity scan = next(hands, FingerprintScanActivity.class);
        assertTrue(dialogText().contains(scan.getString(R.string.can_not_start_validate_finger)));
        // The toast text comes from the SDK's refusal, and no capture activity is started
        // afterwards.
        assertEquals("Engine not initialised", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
