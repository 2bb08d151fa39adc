/*
 * Common base for fingerprint readers. A subclass implements capture, which fills the shared
 * FINGER_PRINT. onCapture runs capture on an AsyncTask and reports to a CaptureFingerListener on
 * the main thread. The lifecycle hooks do nothing here, and subclasses override the ones they
 * need.
 */
package com.seltevo.digital.chipactivation.util.fingerprint.scanner;

import android.content.Context;
import android.os.AsyncTask;

import com.seltevo.digital.chipactivation.util.fingerprint.FingerPrint;

public abstract class FingerPrintScannerBase {

    /**
     * One static instance shared by every scanner. Each successful capture overwrites it, and
     * listeners receive this same object, not a copy.
     */
    public static FingerPrint FINGER_PRINT = new FingerPrint();

    protected Context context;

    public FingerPrintScannerBase(Context context) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Captures into FINGER_PRINT on a worker thread. */
    protected abstract void capture() throws Exception;

    /** Call from the main thread; the listener is called there too. */
    public void onCapture(final CaptureFingerListener listener) {
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected void onPreExecute() {
                listener.onPreExecute();
            }

            @Override
            protected Exception doInBackground(Void... voids) {
                // Exceptions are returned rather than thrown, so onPostExecute can pass them to
                // the listener on the main thread.
                try {
                    capture();
                    return null;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Exception error) {
                if (error == null) {
                    listener.onPostExecute(FINGER_PRINT);
                } else {
                    // The listener receives only the message, which may be null.
                    listener.onErrorExecute(error.getMessage());
                }
            }
        }.execute();
    }

    public interface CaptureFingerListener {
        void onPreExecute();

        void onPostExecute(FingerPrint fingerPrint);

        void onErrorExecute(String error);
    }
}
