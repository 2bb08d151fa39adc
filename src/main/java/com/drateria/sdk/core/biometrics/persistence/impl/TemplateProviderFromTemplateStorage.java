/*
 * Adapts a template storage into a provider. Each call reads the storage again through restore and
 * returns its result unchanged, including null when the storage holds nothing.
 */
package com.drateria.sdk.core.biometrics.persistence.impl;

import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class TemplateProviderFromTemplateStorage implements ITemplatesProvider {

    private final ITemplatesStorage storage;

    public TemplateProviderFromTemplateStorage(ITemplatesStorage storage) {
        this.storage = storage;
    }

    @Override
    public byte[][] provideTemplates() throws IOException {
        return storage.restore();
    }
}
