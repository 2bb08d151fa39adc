/*
 * Appends the newest output of a result to the templates the provider already holds, then writes
 * the combined set to storage, but only while the set stays within the cap. A provider read
 * failure or a storage write failure makes handleResult return false.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class AdaptiveEnrollmentHandler<InputType> implements IBiometricResultHandler<InputType> {
    private final static String LOG_TAG = AdaptiveEnrollmentHandler.class.getName();
    /**
     * Largest number of templates written in one store call.
     */
    private final int cap;
    private final ITemplatesProvider provider;
    private final ITemplatesStorage storage;

    public AdaptiveEnrollmentHandler(
            ITemplatesProvider provider,
            ITemplatesStorage storage,
            int maxTemplates
    ) {
        this.provider = provider;
        this.storage = storage;
        this.cap = maxTemplates;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {
        Log.d(LOG_TAG, "Adaptive handleResult");

        byte[][] knownTemplates = null;
        // A read failure is logged and nothing is stored, so the existing templates stay intact.
        try {
            knownTemplates = provider.provideTemplates();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        boolean status = true;
        // getOutput(-1) picks the latest sample's output; on an empty result it is null, and that
        // null becomes the stored entry.
        byte[][] toStore = new byte[][] { result.getOutput(-1) };

        // With no known templates (null), only the new one is stored; with 2 known templates the
        // combined array has 3 entries, the new one last.
        if (knownTemplates != null) {
            byte[][] combined = new byte[knownTemplates.length + 1][];
            System.arraycopy(knownTemplates, 0, combined, 0, knownTemplates.length);
            System.arraycopy(toStore, 0, combined, knownTemplates.length, 1);
            toStore = combined;
        }

        // Above the cap nothing is written, yet status stays true: with cap 3 and 3 known
        // templates, 4 exceeds it and storage is skipped.
        if (toStore.length <= cap) {
            try {
                storage.store(toStore);
            } catch (IOException e) {
                e.printStackTrace();
                status = false;
            }
        }

        return status;
    }
}
