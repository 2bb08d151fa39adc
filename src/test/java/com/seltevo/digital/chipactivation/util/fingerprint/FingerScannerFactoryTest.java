package com.seltevo.digital.chipactivation.util.fingerprint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.util.Base64;

import com.seltevo.digital.chipactivation.util.fingerprint.scanner.EmptyFingerPrintScanner;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.FingerPrintScannerBase;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.SecugenFingerPrintScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FingerScannerFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A USB reader (vendor 4450, product 8704) plugged in, with permission. */
    public static void attachReader(Application app) {
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 4450, 8704, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
    }

    /** Puts a finger on the stand-in reader: a grey image of w x h with ridges. */
    public static byte[] putFinger(Application app, int w, int h, boolean ridges) throws Exception {
        byte[] pixels = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (byte) (ridges ? ((i % w) / 4 + (i / w) / 6) % 2 * 230 + 10 : 128);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "reader_finger.pgm"))) {
            out.write(("P5\n" + w + " " + h + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            out.write(pixels);
        }
        return pixels;
    }

    @Test
    public void detectsTheReaderUnlessNoneOrTheOtherAppIsThere() {
        FingerScannerFactory.getFingerPrintScanner(app);
        assertEquals(EmptyFingerPrintScanner.STATUS.DEVICE_NOT_FOUND,
                ((EmptyFingerPrintScanner) FingerScannerFactory.fingerPrintScannerImp).getStatus());

        attachReader(app);
        FingerScannerFactory.getFingerPrintScanner(app);
        assertTrue(FingerScannerFactory.fingerPrintScannerImp instanceof SecugenFingerPrintScanner);

        PackageInfo other = new PackageInfo();
        other.packageName = BaseFingerPrint.INSOLUTION_MOBILE_APP_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(other);
        FingerScannerFactory.getFingerPrintScanner(app);
        assertTrue(FingerScannerFactory.fingerPrintScannerImp instanceof EmptyFingerPrintScanner);
    }

    @Test
    public void capturesTheFingerIntoACentredWsqAndRefusesAPoorImage() throws Exception {
        attachReader(app);
        FingerScannerFactory.getFingerPrintScanner(app);
        FingerScannerFactory.fingerPrintScannerImp.onCreate();
        FingerPrint.IMAGE_QUALITY = 80;

        putFinger(app, 300, 400, false);
        assertTrue(capture().startsWith("error:"));

        byte[] finger = putFinger(app, 300, 400, true);
        byte[] wsq = Base64.decode(capture(), Base64.DEFAULT);
        int header = "P5\n512 512\n255\n".length();
        assertEquals(header + 512 * 512, wsq.length);
        for (int y = 0; y < 400; y++) {
            int start = header + (56 + y) * 512 + 107;
            assertArrayEquals(Arrays.copyOfRange(finger, y * 300, y * 300 + 300), Arrays.copyOfRange(wsq, start, start + 300));
        }
        assertEquals((byte) 0xFF, wsq[header + 56 * 512 + 106]);
    }

    private String capture() throws InterruptedException {
        final String[] result = new String[1];
        FingerScannerFactory.fingerPrintScannerImp.onCapture(new FingerPrintScannerBase.CaptureFingerListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(FingerPrint fingerPrint) {
                result[0] = fingerPrint.getEncodeBase64();
            }

            @Override
            public void onErrorExecute(String error) {
                result[0] = "error:" + error;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
