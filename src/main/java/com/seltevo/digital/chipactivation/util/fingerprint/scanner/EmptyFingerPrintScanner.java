/*
 * A scanner whose capture always fails with the status name as the exception message. Through
 * onCapture, the listener's onErrorExecute therefore receives "DEVICE_NOT_FOUND" or
 * "LOAD_LIBRARY_ERROR".
 */
package com.seltevo.digital.chipactivation.util.fingerprint.scanner;

import android.content.Context;

/**
 * Stands where no usable reader is: its status tells why.
 */
public class EmptyFingerPrintScanner extends FingerPrintScannerBase {

    public enum STATUS {
        DEVICE_NOT_FOUND, LOAD_LIBRARY_ERROR
    }

    private final STATUS status;

    public EmptyFingerPrintScanner(Context context) {
        // Missing hardware is the assumed reason when no status is given.
        this(context, STATUS.DEVICE_NOT_FOUND);
    }

    public EmptyFingerPrintScanner(Context context, STATUS status) {
        super(context);
        this.status = status;
    }

    public STATUS getStatus() {
        return status;
    }

    @Override
    protected void capture() throws Exception {
        throw new IllegalStateException(status.name());
    }
}
