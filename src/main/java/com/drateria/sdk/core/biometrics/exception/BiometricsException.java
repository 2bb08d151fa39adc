/*
 * Checked exception that carries an integer error code alongside the usual message and cause, so
 * callers can branch on getErrorCode instead of parsing text. The constants are the code values
 * used here. A code is set once in the constructor and never changes.
 */
package com.drateria.sdk.core.biometrics.exception;

public class BiometricsException extends Exception {

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_INITIALIZATION = 1;
    public static final int ERROR_CAUSED_BY_UNCHECKED_EXCEPTION = 2;
    public static final int ERROR_DETECTING_SUBJECT_EXCEPTION = 3;
    public static final int ERROR_DETECTING_METHOD_NOT_FOUND = 4;
    public static final int ERROR_DIGESTING_EXCEPTION = 5;
    public static final int ERROR_DIGESTING_METHOD_NOT_FOUND = 6;
    public static final int ERROR_DIGESTING_RETRIES_EXCEEDED = 7;
    public static final int ERROR_TEMPATE_HANDLING = 8;
    public static final int ERROR_CAPTURE_SEQUENCE = 9;

    /**
     * Stands apart from the 0 to 9 run, at 100.
     */
    public static final int ERROR_SAMPLER_INITIALIZATION = 100;

    private final int code;

    public BiometricsException(Throwable cause, int code){
        super(cause);
        this.code = code;
    }

    public BiometricsException(String message, int code) {
        super(message);
        this.code = code;
    }

    public BiometricsException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }

}
