package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerScannerFactoryTest;

import org.junit.After;
import org.junit.Before;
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
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GuideScanFingerByReaderActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        RestClient.setPort(server.getPort());
    }

    @After
    public void stopBackend() {
        RestClient.setPort(0);
        server.stop();
    }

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
            shadowOf(Looper.getMainLooper()).idle();
        }
        Button next = activity.findViewById(R.id.btnContinue);
        waitFor(next::isEnabled); // the best finger came back
        next.performClick();
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void aReaderPluggedInOnTheScreenCapturesAndTheBackendValidates() throws Exception {
        // the customer's enrolled finger on the reader
        Files.copy(Paths.get("stubs/backend/fingers/45678912.pgm"), new File(app.getFilesDir(), "reader_finger.pgm").toPath());
        GuideScanFingerByReaderActivity activity = openAndContinue(true);

        waitFor(() -> !server.getRequests("valiDataReniecForSmartPhone").isEmpty());
        JsonObject request = server.getRequests("valiDataReniecForSmartPhone").get(0);
        assertEquals("45678912", request.get("dni").getAsString());
        assertEquals("1", request.get("fingerScannerDeviceSerial").getAsString());
        waitFor(() -> dialogText().contains(activity.getString(R.string.validate_fingerprint_success)));
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imvFinger)).getDrawable()).getBitmap());
    }

    @Test
    public void withoutAReaderTheDialogOffersTheCamera() throws Exception {
        GuideScanFingerByReaderActivity activity = openAndContinue(false);

        assertTrue(dialogText().contains(activity.getString(R.string.error_usb_device_not_found)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChangeMethod).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideScanFingerprintActivity.class.getName(), guide.getComponent().getClassName());
        // the camera: the hand whose best finger is known, then the SDK's licence check refuses and no capture starts
        GuideScanFingerprintActivity hands = Robolectric.buildActivity(GuideScanFingerprintActivity.class, guide).setup().get();
        hands.findViewById(R.id.btnCaptureRight).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FingerprintScanActivity scan = Robolectric.buildActivity(FingerprintScanActivity.class,
                shadowOf(hands).getNextStartedActivity()).setup().get();
        assertTrue(dialogText().contains(scan.getString(R.string.can_not_start_validate_finger)));
        assertEquals("Engine not initialised", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
