/*
 * Stores byte arrays as Base64 strings in SecurePreferences, implementing IKVStore. The
 * preferences and one shared pending editor are both created on first use. create queues a put on
 * that editor and commits it synchronously, while delete and purge commit directly. commit flushes
 * whatever the shared editor holds and drops it, so the next write opens a fresh editor.
 */
package com.drateria.sdk.defaultdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.drateria.sdk.core.data.persistence.IKVStore;
import com.drateria.sdk.defaultdata.securepreferences.SecurePreferences;

import java.security.InvalidParameterException;
import java.util.Iterator;

public class SecureKVStore implements IKVStore {

    private final Context context;
    private String mFileName = "aocm.xml";
    private volatile SharedPreferences securePreferences;
    private volatile SharedPreferences.Editor editor;

    public SecureKVStore(Context context, String filename) {
        this.context = context;
        this.mFileName = filename;
    }

    @Override
    public boolean contains(String key) {
        return getSharedPreferences().contains(key);
    }

    @Override
    public void create(String key, byte[] value) {
        // Duplicate keys are rejected here, so update removes the key first.
        if (contains(key)) {
            throw new IllegalStateException("Key " + key + " already exists.");
        }
        SharedPreferences.Editor editor = openEditor();
        editor.putString(key, Base64.encodeToString(value, Base64.DEFAULT));
        commit(false);
    }

    @Override
    public byte[] read(String key) {
        if (contains(key)) {
            String readValue;
            try {
                readValue = getSharedPreferences().getString(key, null);
            } catch (Exception e) {
                return null;
            }
            if (readValue == null) {
                return null;
            }
            return Base64.decode(readValue, Base64.DEFAULT);
        }
        return null;
    }

    @Override
    public void update(String key, byte[] value) {
        if (contains(key)) {
            delete(key);
        }
        create(key, value);
    }

    @Override
    public void delete(String key) {
        SharedPreferences.Editor editor = openEditor();
        // Committing through the shared editor also writes any earlier unflushed puts on it, and
        // the field keeps that editor for reuse.
        editor.remove(key).commit();
    }

    @Override
    public void commit(boolean async) {
        if (this.editor != null) {
            synchronized (SecureKVStore.class) {
                if (this.editor != null) {
                    if (async) {
                        this.editor.apply();
                    } else {
                        this.editor.commit();
                    }
                    // Clearing the field makes the next openEditor call build a new editor instead
                    // of reusing one that was already committed.
                    this.editor = null;
                }
            }
        }
    }

    @Override
    public void purge() {
        // Dropping the pending editor first means clear() runs on a new editor, so earlier
        // unflushed puts are not committed with it.
        this.editor = null;

        SharedPreferences.Editor editor = openEditor();
        editor.clear().commit();
        // Resets the field so later writes do not reuse the editor that cleared the file.
        this.editor = null;
    }

    @Override
    public Iterator<String> allIds() {
        return getSharedPreferences().getAll().keySet().iterator();
    }

    private SharedPreferences.Editor openEditor() {

        if (this.editor != null) {
            return this.editor;
        }

        synchronized (this) {
            if (this.editor == null) {
                this.editor = getSharedPreferences().edit();
            }
        }
        return this.editor;
    }

    private SharedPreferences getSharedPreferences() {

        // The context is null when openStorage ran before DataStorage.init.
        if (this.context == null) {
            throw new InvalidParameterException("Context not set.");
        } else if (this.securePreferences == null) {
            synchronized (SecureKVStore.class) {
                if (this.securePreferences == null) {
                    // Built once per store on first use, from the context's package name and this
                    // store's id.
                    this.securePreferences = new SecurePreferences(this.context, this.context.getPackageName(), this.mFileName);
                }
            }
        }
        return this.securePreferences;
    }

}
