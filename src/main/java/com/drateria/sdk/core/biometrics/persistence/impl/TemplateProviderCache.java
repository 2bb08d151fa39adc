/*
 * Wraps another provider and remembers its first non-null result, so later calls skip the delegate
 * until reset clears the cached value.
 */
package com.drateria.sdk.core.biometrics.persistence.impl;

import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;

import java.io.IOException;

public class TemplateProviderCache implements ITemplatesProvider {

    private final ITemplatesProvider delegate;

    private byte[][] cached = null;

    public TemplateProviderCache(ITemplatesProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public byte[][] provideTemplates() throws IOException {
        // A null result is not kept: if the delegate returns null, it is asked again on the next
        // call.
        if (cached == null) {
            cached = delegate.provideTemplates();
        }
        return cached;
    }

    public void reset() {
        cached = null;
    }
}
