/*
 * Key-value store backed by a ConcurrentHashMap that lives only as long as the object. commit does
 * nothing because every write already lands directly in the map.
 */
package com.drateria.sdk.core.data.persistence.impl;

import com.drateria.sdk.core.data.persistence.IKVStore;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryKVStore implements IKVStore {

    private ConcurrentHashMap<String, byte[]> mCache;

    public InMemoryKVStore() {
        this.mCache = new ConcurrentHashMap<>();
    }

    @Override public boolean contains(String key) {
        return mCache.containsKey(key);
    }

    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException, so neither may be
     * null here. create also silently overwrites an existing key.
     */
    @Override public void create(String key, byte[] value) {
        mCache.put(key, value);
    }

    @Override public byte[] read(String key) {
        if (mCache.containsKey(key)) {
            return mCache.get(key);
        }
        return null;
    }

    /**
     * Runs as delete then create, which ends in the same state as a plain put.
     */
    @Override public void update(String key, byte[] value) {
        delete(key);
        create(key, value);
    }

    @Override public void delete(String key) {
        if (mCache.containsKey(key)) {
            mCache.remove(key);
        }
    }

    @Override public void purge() {
        mCache.clear();
    }

    @Override public void commit(boolean buffered) {}

    /**
     * Iterates the map's live key set. Under ConcurrentHashMap this is weakly consistent and does
     * not throw ConcurrentModificationException if keys change meanwhile.
     */
    @Override public Iterator<String> allIds() {
        return mCache.keySet().iterator();
    }
}
