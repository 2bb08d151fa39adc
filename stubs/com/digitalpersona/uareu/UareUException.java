// Stand-in for the checked exception of the fingerprint SDK's WSQ library (not served).
package com.digitalpersona.uareu;

public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }
}
