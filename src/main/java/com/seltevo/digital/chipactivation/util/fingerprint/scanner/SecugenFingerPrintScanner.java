/*
 * Drives a USB fingerprint reader. onCreate finds the attached device and builds the reader, and
 * it must succeed before capture is used. capture opens the reader, grabs one image, checks its
 * quality, stores it in FINGER_PRINT and closes the reader again. onDestroy drops the reader.
 */
package com.seltevo.digital.chipactivation.util.fingerprint.scanner;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.seltevo.digital.chipactivation.util.GlobalConstants;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerPrint;

import fingerreader.UsbFingerReader;

public class SecugenFingerPrintScanner extends FingerPrintScannerBase {
    /**
     * Action of the broadcast that carries the user's answer to the permission request.
     */
    private static final String ACTION_USB_PERMISSION = "com.seltevo.digital.chipactivation.USB_PERMISSION";

    private UsbFingerReader reader;

    public SecugenFingerPrintScanner(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : manager.getDeviceList().values()) {
            // The first device with this vendor id and either product id is used; any others are
            // ignored.
            if (device.getVendorId() == 4450 && (device.getProductId() == 8704 || device.getProductId() == 8707)) {
                if (!manager.hasPermission(device)) {
                    // The permission request is answered asynchronously; the reader is built right
                    // after, without waiting for the answer.
                    manager.requestPermission(device, PendingIntent.getBroadcast(context, 0,
                            new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE));
                }
                reader = new UsbFingerReader(context, device);
                return;
            }
        }
        // With no matching device, onCreate's caller gets this exception.
        throw new IllegalStateException("USB fingerprint reader not found");
    }

    @Override
    protected void capture() throws Exception {
        reader.open();
        try {
            // The timeout setting is in seconds: a value of 10 becomes 10000 ms.
            byte[] image = reader.getImage(GlobalConstants.FingerConfig.FINGER_READER_TIMEOUT * 1000);
            int quality = reader.getImageQuality(image);
            // Quality 42 against a threshold of 50 fails with "Image quality 42 < 50", and
            // FINGER_PRINT keeps its previous image.
            if (quality < FingerPrint.IMAGE_QUALITY) {
                throw new Exception("Image quality " + quality + " < " + FingerPrint.IMAGE_QUALITY);
            }
            FINGER_PRINT.setRawImage(image, reader.getImageWidth(), reader.getImageHeight());
        } finally {
            // Runs on every path, including a failed quality check, so the reader is always closed
            // again.
            reader.close();
        }
    }

    @Override
    public void onDestroy() {
        reader = null;
    }
}
