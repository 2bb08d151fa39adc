package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.fourfintegration.ExportConfig;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FingerprintScanActivityTest {
    private final BackendServer server = Screens.startServer();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The scan screen for the customer's hand (its licence check refuses), then, behind the licence, the capture it asks
     * for with that hand: the camera shows the customer's enrolled finger at column x; the screen gets the result.
     */
    private FingerprintScanActivity scan(String dni, String left, String right, boolean leftHand, boolean validated,
                                         String action, int x) throws Exception {
        SubActiveInfo info = new SubActiveInfo();
        info.setDni(dni);
        info.setLeftHandIndex(left);
        info.setRightHandIndex(right);
        info.setHandSelected(leftHand ? "CAPTURE_LEFT" : "CAPTURE_RIGHT");
        info.setValidedFinger(validated);
        info.setRequestOrderType("NEW");
        info.setRequestOrderId("3001");
        info.setModel("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FingerprintScanActivity.class).putExtra("KEY_PUSH_DATA", info);
        FingerprintScanActivity screen = Robolectric.buildActivity(FingerprintScanActivity.class, intent).setup().get();
        ExportConfig.setCaptureHand(leftHand ? ExportConfig.CaptureHand.LEFT_ENFORCED : ExportConfig.CaptureHand.RIGHT_ENFORCED);
        byte[] pgm = Files.readAllBytes(Paths.get("stubs/backend/fingers/" + dni + ".pgm")); // P5 120x140 after a 15-byte header
        Activity capture = CustomFourFActivityTest.capture(action, Arrays.copyOfRange(pgm, 15, pgm.length), 120, x, 100);
        screen.onActivityResult(0, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return screen;
    }

    @Test
    public void fourFingerCaptureSendsTheSelectedFingerAndValidates() throws Exception {
        // best fingers 8 and 3 (middle): the right hand's middle finger is the second band of the 640-wide preview
        FingerprintScanActivity screen = scan("40111222", "8", "3", false, false, IVeridiumSDK.ACTION_CAPTURE, 180);

        Intent next = Screens.started(screen);
        assertEquals("0", server.getRequests("valiDataReniecForSmartPhone").get(0).get("fingerScannerDeviceSerial").getAsString());
        assertEquals(PrepagoSuccessfulActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongFingerIsReportedOnTheOrder() throws Exception {
        // the enrolled finger in the index finger's band, while the best finger sent is the middle one
        scan("40111222", "8", "3", false, false, IVeridiumSDK.ACTION_CAPTURE, 20);

        Screens.waitFor(() -> Screens.dialogText().contains("no coincide"));
        assertEquals("-4", server.getRequests("updateErrCodeRequestOrder").get(0).get("errorCode").getAsString());
        assertEquals("-4", server.getOrder("3001").get("errorCode").getAsString());
    }

    @Test
    public void thumbCaptureWithoutValidationLeadsBackToTheDni() throws Exception {
        // best fingers 6 and 1 (thumbs); a finger marked validated is compared, which the backend refuses with -5
        FingerprintScanActivity screen = scan("41234567", "6", "1", true, true, IVeridiumSDK.ACTION_CAPTURE_THUMB, 260);

        Screens.waitFor(() -> Screens.dialogText().contains("validada"));
        Screens.pressContinue();
        assertEquals(InputDniActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
