/*
 * Returns the exact array given to the constructor on every call, with no copy, so later changes
 * to that array show through. It never actually throws the declared IOException.
 */
package com.drateria.sdk.core.biometrics.persistence.impl;

import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;

import java.io.IOException;

public class PredefinedTemplateProvider implements ITemplatesProvider {

    private byte[][] templates = null;

    public PredefinedTemplateProvider(byte[][] templates) {
        this.templates = templates;
    }

    @Override
    public byte[][] provideTemplates() throws IOException {
        return templates;
    }
}
