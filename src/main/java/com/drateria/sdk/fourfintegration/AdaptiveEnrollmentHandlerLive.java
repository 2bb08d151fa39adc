/*
 * Merges the template gallery from a provider with templates restored from a separate store, then
 * writes the combined array to storage if it fits within the cap. Reads happen in a fixed order:
 * provider first, then the new-template store. An IOException at either read or at the write stops
 * the handling and returns false. The incoming result is never inspected.
 */
package com.drateria.sdk.fourfintegration;

import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.IBiometricResultHandler;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;

import java.io.IOException;

public class AdaptiveEnrollmentHandlerLive<InputType> implements IBiometricResultHandler<InputType> {

    private static final String LOG_TAG = AdaptiveEnrollmentHandlerLive.class.getName();

    private final ITemplatesProvider provider;
    private final ITemplatesStorage storage;
    private final ITemplatesStorage newTemplateStore;
    /**
     * Largest template count that may be written; the check uses <=, so a gallery of exactly cap
     * entries is stored.
     */
    private final int cap;

    public AdaptiveEnrollmentHandlerLive(ITemplatesProvider provider, ITemplatesStorage storage, ITemplatesStorage newTemplateStore, int cap) {
        this.provider = provider;
        this.storage = storage;
        this.newTemplateStore = newTemplateStore;
        this.cap = cap;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {
        Log.d(LOG_TAG, "adaptive liveness handleResult");

        byte[][] newTemplates;


        byte[][] currentTemplates;

        try {
            currentTemplates = this.provider.provideTemplates();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            newTemplates = this.newTemplateStore.restore();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // When the provider returns null, the restored templates alone become the gallery checked
        // against the cap.
        if(currentTemplates != null) {
            // Example: 3 current and 2 new templates give 5 slots, with current at indices 0–2 and
            // new at 3–4; the inner byte arrays are shared by reference.
            byte[][] updatedTemplates = new byte[currentTemplates.length + newTemplates.length][];
            System.arraycopy(currentTemplates, 0, updatedTemplates, 0, currentTemplates.length);
            System.arraycopy(newTemplates, 0, updatedTemplates, currentTemplates.length, newTemplates.length);
            newTemplates = updatedTemplates;
        }

        // The merged gallery is only persisted while it stays within the cap
        if(newTemplates.length <= this.cap) {
            try {
                this.storage.store(newTemplates);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }
}
