/*
 * Turns the outcome code of a finished biometric operation into one callback on an
 * IBiometricResultsHandler. parse matches the code against the result constants of IVeridiumSDK
 * and posts the matching handler call through one shared Handler. Callbacks therefore always run
 * on the main looper, and only after parse has returned. On success the captured templates come
 * from the DataHolder singleton, not from the intent.
 */
package com.drateria.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.handling.DataHolder;

import java.util.List;

public class BiometricResultsParser {
    private static final String LOG_TAG = BiometricResultsParser.class.getSimpleName();

    /**
     * Bound to the main looper when the class loads, so parse can be called from any thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private BiometricResultsParser() {

    }

    /**
     * A code that matches none of the five cases is ignored and the handler is never called. Each
     * posted runnable catches any Throwable from the handler, so a failing callback is only logged
     * and does not propagate on the main thread.
     */
    public final static void parse(final int requestCode, final Intent resultingIntent, final IBiometricResultsHandler handler) {
        switch (requestCode) {
            case IVeridiumSDK.RESULT_CANCELED:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.handleCancellation();
                        } catch (Throwable e) {
                            Log.e(LOG_TAG, "Trouble dispatching handleCancellation");
                        }
                    }
                });
                break;
            case IVeridiumSDK.RESULT_ERROR:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the intent or its extras are null, the resulting exception is
                            // caught below and handleError is not called. A missing message key
                            // yields "Unknown".
                            handler.handleError(resultingIntent.getExtras().getString(IVeridiumSDK.EXTRA_KEY_ERRORMSG, "Unknown"));
                        } catch (Throwable e) {
                            Log.e(LOG_TAG, "Trouble dispatching handleError");
                        }
                    }
                });
                break;
            case IVeridiumSDK.RESULT_FAILED:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.handleFailure();
                        } catch (Throwable e) {
                            Log.e(LOG_TAG, "Trouble dispatching handleFailure");
                        }
                    }
                });
                break;
            case IVeridiumSDK.LIVENESS_FAILED:
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.handleLivenessFailure();
                        } catch (Throwable e) {
                            Log.e(LOG_TAG, "Trouble dispatching handleLivenessFailure");
                        }
                    }
                });
                break;
            case IVeridiumSDK.RESULT_OK:
                // Read on the calling thread when parse runs, not later when the posted callback
                // executes.
                final List<byte[]> result = DataHolder.getInstance().getDataList();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handler.handleSuccess(result);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            Log.e(LOG_TAG, "Trouble dispatching handleSuccess");
                        }
                    }
                });
                break;
        }

    }
}
