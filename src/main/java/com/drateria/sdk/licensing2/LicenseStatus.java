/*
 * Maps integer status codes to named values. Zero and positive codes are successes, negative codes
 * are failures, and -100 marks a null listener.
 */
package com.drateria.sdk.licensing2;

public enum LicenseStatus {
    // Positive codes
    SUCCESS(0),
    SUCCESS_WITH_GRACE(1),
    ALREADY_INITIALIZED(2),

    // Negative codes (errors)
    LICENSE_EXPIRED(-1),
    LICENCE_NOT_VALID(-2),
    VERSION_MISMATCH(-3),
    DEVICE_FINGERPRINT_FAILURE(-4),
    CRYPTOGRAPHIC_FAILURE(-5),
    CORRUPTION_FAILURE(-6),
    MISSING_REQUIRED_FIELDS(-7),
    GENERAL_FAILURE(-8),
    NOT_VERIFIED(-9),

    LISTENER_IS_NULL(-100);

    private int code;

    LicenseStatus(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    /**
     * Searches values() one by one. A code with no matching constant returns null, for example
     * resolve(-10), so callers must check the result before using it.
     */
    public static LicenseStatus resolve(int code) {
        for(LicenseStatus ls : values()) {
            if(ls.code == code) {
                return ls;
            }
        }
        return null;
    }
}
