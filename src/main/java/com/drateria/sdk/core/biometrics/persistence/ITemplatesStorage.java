/*
 * Contract for saving, reading back and clearing one template set, plus a check for whether one is
 * stored.
 */
package com.drateria.sdk.core.biometrics.persistence;

import java.io.IOException;

public interface ITemplatesStorage {

    void store(byte[][] stored) throws IOException;

    byte[][] restore() throws IOException;

    void clear() throws IOException;

    boolean isEnrolled();
}
