/*
 * Drives FullScannerActivity from the serial guide screen. The intent the guide starts for a
 * result builds the scanner. A blank preview frame with a CODE_128 barcode drawn into the
 * viewfinder's frame is fed to the ZXing view. The scanner's result goes back to the guide, which
 * then runs the activation steps shared with GuideScanSerialSimActivityTest. A dismissed first
 * read is followed by a second frame, whose serial must be the one activated.
 */
package com.seltevo.digital.chipactivation.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.seltevo.digital.chipactivation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.BackendServer;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

// in landscape the scanner reads the preview unrotated
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class FullScannerActivityTest {
    /**
     * Built with each test instance, so every test method gets its own server; stop() closes it
     * after each one.
     */
    private final BackendServer server = Screens.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aScannedSerialIsActivated() throws Exception {
        String serial = "8951100000000000041";
        // Reaches the guide through the full customer and location screens of
        // GuideScanSerialSimActivityTest.
        GuideScanSerialSimActivity guide = GuideScanSerialSimActivityTest.serialScreen();
        guide.findViewById(R.id.btnScanSerial).performClick();
        // Kept whole because its intent both builds the scanner and is passed back in
        // receiveResult as the request being answered.
        ShadowActivity.IntentForResult started = shadowOf(guide).getNextStartedActivityForResult();

        FullScannerActivity scanner = Robolectric.buildActivity(FullScannerActivity.class, started.intent).setup().get();
        // The content frame's first child is the inflated layout, whose first child must be the
        // scanner view; a layout change breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ZXingScannerView view = (ZXingScannerView) root.getChildAt(0);
        // The camera wrapper is filled in asynchronously, and scan() reads the camera from it, so
        // frames can only be fed once it exists.
        Screens.waitFor(() -> ReflectionHelpers.getField(view, "mCameraWrapper") != null);
        // the preview shows, as on a device once its surface is made, with the camera set up for the view
        ((CameraPreview) ReflectionHelpers.getField(view, "mPreview")).showCameraPreview();

        // a misread code is dismissed, and the next one is read
        scan(scanner, view, "8951100000000000099").getDialog().cancel();
        // Lets the cancel be handled before the second frame, so the lookup by tag finds the
        // dialog for the new code.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog message = (AlertDialog) scan(scanner, view, serial).getDialog();
        assertEquals(serial, ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hands the scanner's result code and intent to the guide as if the scanner had finished
        // on a device.
        shadowOf(guide).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // activate() returns the activation request, whose serial must be the second code, not the
        // cancelled one.
        assertEquals(serial, GuideScanSerialSimActivityTest.activate(guide, server).get("serial").getAsString());
    }

    /** Shows the camera the code filling the viewfinder's frame of a blank preview; returns the result dialog. */
    private static DialogFragment scan(FullScannerActivity scanner, ZXingScannerView view, String text) throws Exception {
        // The camera sits in a private field of the wrapper, itself private in the view, hence the
        // two reflective reads.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mCameraWrapper"), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Y plane, then the chroma
        Rect frame = view.getFramingRectInPreview(size.width, size.height);
        // The code spans the frame's full width and half its height, drawn from the frame's
        // top-left corner.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, frame.width(), frame.height() / 2);
        // A YUV frame holds a full Y plane plus half as many chroma bytes: a 640x480 preview needs
        // 307200 + 153600 = 460800 bytes.
        byte[] preview = new byte[size.width * size.height * 3 / 2];
        // Only the Y plane is made white; the chroma bytes stay zero.
        Arrays.fill(preview, 0, size.width * size.height, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) preview[(frame.top + y) * size.width + frame.left + x] = 0;
        // Calls the view's preview callback directly, as the camera would for each frame.
        view.onPreviewFrame(preview, camera);
        shadowOf(Looper.getMainLooper()).idle();
        // The result dialog is found by the fragment tag the scanner shows it under.
        return (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("scan_results");
    }
}
