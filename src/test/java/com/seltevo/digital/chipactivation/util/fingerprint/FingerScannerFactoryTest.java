/*
 * Robolectric tests of the scanner that FingerScannerFactory picks once a USB reader is attached.
 * attachReader adds a device through the shadow UsbManager with permission granted. The factory's
 * pick is read back from its static fingerPrintScannerImp field. If the other fingerprint app's
 * package is installed, the factory leaves an empty scanner that reports DEVICE_NOT_FOUND.
 * Otherwise, a capture of a low-contrast image file fails against a raised quality threshold.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.EmptyFingerPrintScanner;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.FingerPrintScannerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FingerScannerFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A USB reader (vendor 4450, product 8704) plugged in, with permission. */
    public static void attachReader(Application app) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 4450, 8704, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The true argument grants permission for the device, so the factory finds it already
        // usable.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    @Test
    public void theReaderIsLeftToTheOtherFingerprintAppWhenItIsInstalled() {
        attachReader(app);
        PackageInfo other = new PackageInfo();
        other.packageName = BaseFingerPrint.INSOLUTION_MOBILE_APP_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(other);
        // The return value is ignored; the test inspects the static field that the call sets.
        FingerScannerFactory.getFingerPrintScanner(app);
        assertEquals(EmptyFingerPrintScanner.STATUS.DEVICE_NOT_FOUND,
                ((EmptyFingerPrintScanner) FingerScannerFactory.fingerPrintScannerImp).getStatus());
    }

    @Test
    public void theReaderRefusesAnImageBelowTheSetQuality() throws Exception {
        attachReader(app);
        // Writes a 2×2 binary PGM (P5 header, maximum 255) into the app's files directory for the
        // capture to read.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "reader_finger.pgm"))) {
            out.write("P5\n2 2\n255\n".getBytes(StandardCharsets.US_ASCII));
            out.write(new byte[]{60, 60, 60, (byte) 250}); // contrast 74 of 100
        }
        FingerScannerFactory.getFingerPrintScanner(app);
        // onCreate runs before onCapture, which is the order the scanner is used in here.
        FingerScannerFactory.fingerPrintScannerImp.onCreate();
        // Setting the static threshold to 80 puts this image's quality of 74 below it.
        FingerPrint.IMAGE_QUALITY = 80;
        final String[] error = new String[1];
        // The listener writes "none" on success and the message on error, so the wait below ends
        // either way and a success fails the assertion.
        FingerScannerFactory.fingerPrintScannerImp.onCapture(new FingerPrintScannerBase.CaptureFingerListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(FingerPrint fingerPrint) {
                error[0] = "none";
            }

            @Override
            public void onErrorExecute(String message) {
                error[0] = message;
            }
        });
        Screens.waitFor(() -> error[0] != null);
        assertEquals("Image quality 74 < 80", error[0]);
    }
}
