/*
 * Keeps one enrollment template set per uid in a key-value store, under the key "enrollment_"
 * followed by the uid. On store, BytesHelper flattens the arrays into a single byte value, and
 * restore rebuilds them from it. isEnrolled only checks that the key exists.
 */
package com.drateria.sdk.core.biometrics.persistence.impl;

import com.drateria.sdk.core.biometrics.persistence.ITemplatesStorage;
import com.drateria.sdk.core.data.persistence.IKVStore;
import com.drateria.sdk.core.help.BytesHelper;

import java.io.IOException;
import java.security.InvalidParameterException;

public class BytesTemplatesStorage implements ITemplatesStorage {

    private static final String PREFIX_ENROLLMENT = "enrollment_";

    private String storeKey;
    private final IKVStore store;

    public BytesTemplatesStorage(String uid, IKVStore store) {
        this.storeKey = PREFIX_ENROLLMENT + uid;
        this.store = store;
    }

    /**
     * Only points later calls at the new uid's entry. Data stored under the previous key stays
     * where it is.
     */
    public void updateKey(String uid) {
        this.storeKey = PREFIX_ENROLLMENT + uid;
    }

    @Override public boolean isEnrolled() {
        return store.contains(storeKey);
    }

    @Override public void store(byte[][] templateData) throws IOException {
        if (templateData == null) {
            throw new InvalidParameterException("templateData is null!");
        }
        // An empty outer array serializes to null, and that null is what gets handed to the store.
        byte[] data = BytesHelper.serialize(templateData);
        // Chooses update or create by whether the key exists, then commits with the buffered flag
        // false after every write.
        if (store.contains(storeKey)) {
            store.update(storeKey, data);
        } else {
            store.create(storeKey, data);
        }
        store.commit(false);
    }

    /**
     * Returns null when nothing is stored for the key, and also when BytesHelper cannot parse the
     * stored value.
     */
    @Override public byte[][] restore() throws IOException {
        if (store.contains(storeKey)) {
            return BytesHelper.deserialize(store.read(storeKey));
        }
        return null;
    }

    @Override public void clear() throws IOException {
        if (store.contains(storeKey)) {
            store.delete(storeKey);
        }
    }
}
