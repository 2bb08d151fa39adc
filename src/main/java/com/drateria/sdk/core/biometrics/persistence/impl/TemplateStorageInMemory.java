/*
 * Keeps one template set in a field, holding the caller's array reference rather than a copy. A
 * non-null field counts as enrolled, clear resets it, and nothing outlives the object.
 */
package com.drateria.sdk.core.biometrics.persistence.impl;

import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class TemplateStorageInMemory implements ITemplatesStorage {

    private byte[][] stored = null;

    @Override
    public boolean isEnrolled() {
        return stored != null;
    }

    /**
     * Storing null has the same effect as clear.
     */
    @Override
    public void store(byte[][] stored) throws IOException {
        this.stored = stored;
    }

    @Override
    public byte[][] restore() throws IOException {
        return stored;
    }

    @Override
    public void clear() throws IOException {
        this.stored = null;
    }
}
