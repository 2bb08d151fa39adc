/*
 * Callback that records one log entry from its five values.
 */
package com.seltevo.digital.chipactivation.presentation.listeners;

public interface MobileLogListener {
    void writeMobileLog(String className, String methodName, long processTime, int errorCode, int isException);
}
