/*
 * Checked exception carrying only a message, with no cause or code.
 */
package com.drateria.sdk.core.exception;

public class LicenseException extends Exception {

    public LicenseException(String message){
        super(message);
    }
}
