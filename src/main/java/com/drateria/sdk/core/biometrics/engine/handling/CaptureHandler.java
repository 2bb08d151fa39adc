/*
 * Accepts a result only when its most recent output is longer than one byte, so empty and
 * single-byte templates are rejected.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

public class CaptureHandler<InputType> implements IBiometricResultHandler<InputType> {
    private final ITemplatesStorage storage;

    public CaptureHandler(ITemplatesStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {
        byte[][] outputs = result.getOutputs();
        // getOutputs returns null for an empty result, so an empty result throws
        // NullPointerException here.
        byte[] template = outputs[outputs.length - 1];
        return template.length > 1;
    }
}
