/*
 * Picks a fingerprint scanner implementation and keeps it in a static field, based on which
 * companion apps are installed and on the first attached USB device's vendor and product ids. A
 * getFingerPrintScanner overload must run first, because it stores the context that detection,
 * receiver registration, createInstance and the empty-scanner factory read. onResume registers USB
 * attach and detach receivers and onStop unregisters them. On attach, detection reruns and the new
 * scanner's onCreate is called, falling back to an empty scanner on any Throwable. On detach, the
 * current scanner is shut down and replaced by an empty one.
 */
package com.seltevo.digital.chipactivation.util.fingerprint;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seltevo.digital.chipactivation.util.fingerprint.scanner.EmptyFingerPrintScanner;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.FingerPrintScannerBase;
import com.seltevo.digital.chipactivation.util.fingerprint.scanner.SecugenFingerPrintScanner;

import java.util.Map;
import java.util.Set;

public class FingerScannerFactory {


    public static final String TAG = FingerScannerFactory.class.getSimpleName();
    /**
     * Written by every getFingerPrintScanner overload, including the one called from the attach
     * receiver, so it ends up holding whichever context called last.
     */
    private static Context context;
    private static Fragment fragment;
    private static Activity activity;

    /**
     * The single current scanner. It is replaced by detection, by both receivers and by
     * createEmptyFingerPrint, and set to null by destroy.
     */
    public static FingerPrintScannerBase fingerPrintScannerImp;

    public static void createEmptyFingerPrint(EmptyFingerPrintScanner.STATUS status) {
        fingerPrintScannerImp = new EmptyFingerPrintScanner(context, status);
    }

    static void createEmptyFingerPrint() {
        createEmptyFingerPrint(EmptyFingerPrintScanner.STATUS.DEVICE_NOT_FOUND);
    }

    /**
     * Registers both receivers on the stored context; pair each call with onStop.
     */
    public static void onResume() {

        context.registerReceiver(attachedUsbReceiver, new IntentFilter("android.hardware.usb.action.USB_DEVICE_ATTACHED"));
        context.registerReceiver(detachedUsbReceiver, new IntentFilter("android.hardware.usb.action.USB_DEVICE_DETACHED"));
    }

    public static void getFingerPrintScanner(final Context context) {
        FingerScannerFactory.context = context;
        fragment = null;
        detectDevicesType();

    }

    public static void getFingerPrintScanner(final Activity activity) {
        FingerScannerFactory.context = activity;
        FingerScannerFactory.activity = activity;
        fragment = null;
        detectDevicesType();

    }

    /**
     * Reruns detection with the broadcast's context and then starts the chosen scanner. If startup
     * fails, the error message is shown as a toast, cleanup errors are ignored, and the field
     * becomes an empty scanner with LOAD_LIBRARY_ERROR status.
     */
    private static BroadcastReceiver attachedUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getFingerPrintScanner(context);
            try {

                fingerPrintScannerImp.onCreate();


            } catch (Throwable tr) {
                Toast.makeText(context, tr.getMessage(), Toast.LENGTH_LONG).show();
                try {
                    fingerPrintScannerImp.onDestroy();
                } catch (Throwable tr2) {

                }
                createEmptyFingerPrint(EmptyFingerPrintScanner.STATUS.LOAD_LIBRARY_ERROR);
            }
        }
    };

    /**
     * forceInsolution is passed as zytOnly, which skips the installed-app check that would
     * otherwise stop the device scan.
     */
    public static void getFingerPrintScanner(final Context context, boolean forceInsolution) {
        FingerScannerFactory.context = context;
        fragment = null;
        detectDevicesType(forceInsolution);

    }

    public static void getFingerPrintScanner(final Activity activity, boolean forceInsolution) {
        FingerScannerFactory.context = activity;
        FingerScannerFactory.activity = activity;
        fragment = null;
        detectDevicesType(forceInsolution);

    }

    private static void detectDevicesType() {
        detectDevicesType(false);
    }

    // Only the first attached USB device is inspected.
    private static void detectDevicesType(boolean zytOnly) {
        // getDeviceList() is keyed by device name; only its entries' devices are examined below.
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Set<Map.Entry<String, UsbDevice>> usbDevices = manager.getDeviceList().entrySet();

        // This default remains when there are no USB devices, or when the scan below is skipped.
        fingerPrintScannerImp = new EmptyFingerPrintScanner(context);
        // The scan runs only when forced or when the first companion package is not installed;
        // otherwise the result is the empty scanner.
        if (zytOnly || !isNewFingerPrintAvailable(BaseFingerPrint.INSOLUTION_MOBILE_APP_PACKAGE)) {
            for (Map.Entry<String, UsbDevice> entry : usbDevices) {

                UsbDevice device = entry.getValue();

                // When the second companion app is installed and the device is one of the
                // supported pairs, no implementation is assigned, so the empty default stays.
                if (isNewFingerPrintAvailable(BaseFingerPrint.ZYTRUST_MOBILE_APP_PACKAGE) && isNewFingerPrintSupportedType(device)) {
                    if (device.getVendorId() == 4450 && device.getProductId() != 8704) {
                        device.getProductId();
                    }

                } else if (device.getVendorId() == 5841 && (device.getProductId() == 1031 || device.getProductId() == 1030)) {
                    // This branch only logs; the scanner stays empty.
                    try {
                        Log.d(TAG, ": USING Biomini fingerprint scanner");
                    } catch (Exception exc) {
                        System.err.println("Error-> " + exc.getMessage());
                    }
                } else if (device.getVendorId() == 4450 && (device.getProductId() == 8704 || device.getProductId() == 8707)) {
                    // Reached only when the first branch failed. For example, vendor 4450 with
                    // product 8707 gets this scanner only if the second companion app is not
                    // installed.
                    fingerPrintScannerImp = new SecugenFingerPrintScanner(context);
                    try {
                        Log.d(TAG, ": USING Secugen fingerprint scanner");
                    } catch (Exception exc) {
                        System.err.println("Error-> " + exc.getMessage());
                    }
                } else if (UsbDeviceDataExchangeImpl.IsFutronicDevice(device.getVendorId(), device.getProductId())) {
                    // Only logs; no Futronic implementation is assigned.
                    try {

                        Log.d(TAG, ": USING Futronic fingerprint scanner");
                    } catch (Exception exc) {
                        System.err.println("Error-> " + exc.getMessage());
                    }
                } else {
                    try {

                        Log.d(TAG, ": Could not verify the scanner model");
                    } catch (Exception exc) {
                        System.err.println("Error-> " + exc.getMessage());
                    }
                    fingerPrintScannerImp = new EmptyFingerPrintScanner(context);
                }
                break;
            }
        }
    }

    /**
     * Runs on any USB detach, whichever device it was. It calls onPause, onStop and onDestroy in
     * that order on the current scanner, then installs an empty one.
     */
    private static BroadcastReceiver detachedUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fingerPrintScannerImp != null) {
                fingerPrintScannerImp.onPause();
                fingerPrintScannerImp.onStop();
                fingerPrintScannerImp.onDestroy();
            }
            fingerPrintScannerImp = new EmptyFingerPrintScanner(context);
        }
    };


    /**
     * unregisterReceiver throws if a receiver was not registered; that is swallowed here. If the
     * first call throws, the second receiver is not unregistered.
     */
    public static void onStop() {
        try {
            context.unregisterReceiver(attachedUsbReceiver);
            context.unregisterReceiver(detachedUsbReceiver);
        } catch (Exception ss) {

        }
    }

    /**
     * Only drops the reference; none of the scanner's lifecycle methods are called.
     */
    public static void destroy() {
        fingerPrintScannerImp = null;
    }

    /**
     * Uses the stored context, so a getFingerPrintScanner overload must have run first.
     */
    public static boolean isNewFingerPrintAvailable(String mobileApp) {

        return Utilities.appInstalledOrNot(context, mobileApp);
    }

    /**
     * True only for three vendor/product combinations. For example, 1947/71 matches but 1947/70
     * does not.
     */
    public static boolean isNewFingerPrintSupportedType(UsbDevice usbDevice) {
        return (usbDevice.getVendorId() == 4450 && (usbDevice.getProductId() == 8704 || usbDevice.getProductId() == 8707))
                || (usbDevice.getVendorId() == 1947 && usbDevice.getProductId() == 71)
                || (usbDevice.getVendorId() == 8797 && usbDevice.getProductId() == 10)
                ;
    }

    /**
     * Same startup-and-fallback sequence as the attach receiver, but without the toast.
     */
    public static void createInstance() {
        try {
            fingerPrintScannerImp.onCreate();
        } catch (Throwable tr) {

            try {
                fingerPrintScannerImp.onDestroy();
            } catch (Throwable tr2) {

            }
            createEmptyFingerPrint(EmptyFingerPrintScanner.STATUS.LOAD_LIBRARY_ERROR);
        }
    }


}
