// Stand-in for the checked exception of the DigitalPersona U.are.U SDK (not served).
package com.digitalpersona.uareu;

public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }
}
