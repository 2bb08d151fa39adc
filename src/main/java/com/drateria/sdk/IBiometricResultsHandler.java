/*
 * Callbacks for each outcome that BiometricResultsParser can report.
 */
package com.drateria.sdk;

import java.util.List;

public interface IBiometricResultsHandler {
    void handleSuccess(List<byte[]> results);
    void handleError(String message);
    void handleCancellation();
    void handleFailure();
    void handleLivenessFailure();
}
