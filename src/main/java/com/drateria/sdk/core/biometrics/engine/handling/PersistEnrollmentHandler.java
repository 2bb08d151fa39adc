/*
 * Writes all outputs of a result to storage as one batch and returns true only after a successful
 * store; a null storage or an IOException yields false.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class PersistEnrollmentHandler<InputType> implements IBiometricResultHandler<InputType> {

    private final ITemplatesStorage storage;

    public PersistEnrollmentHandler(ITemplatesStorage storage) {
        this.storage = storage;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {

        if (storage != null) {

            try {
                // getOutputs gives null for an empty result, and that null is passed on to store.
                storage.store(result.getOutputs());
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }
}
