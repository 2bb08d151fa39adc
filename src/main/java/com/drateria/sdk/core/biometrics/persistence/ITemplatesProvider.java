/*
 * Declares one source of template sets, each template a byte array.
 */
package com.drateria.sdk.core.biometrics.persistence;

import java.io.IOException;

public interface ITemplatesProvider {

    byte[][] provideTemplates() throws IOException;
}
