/*
 * Contract for a string-keyed byte-array store with create, read, update, delete, full purge, a
 * commit step taking a buffered flag, and key iteration.
 */
package com.drateria.sdk.core.data.persistence;

import java.util.Iterator;

public interface IKVStore {

    boolean contains(String key);

    void create(String key, byte[] value);

    byte[] read(String key);

    void update(String key, byte[] value);

    void delete(String key);

    void purge();

    void commit(boolean buffered);

    Iterator<String> allIds();
}
