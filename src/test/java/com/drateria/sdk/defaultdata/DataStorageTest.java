/*
 * Robolectric test of the encrypted key-value store. After two writes to one key in the
 * "enrolment" store, a separately built SecureKVStore reads the latest value. The backing
 * preferences file holds a single entry that contains neither the key name nor the value string
 * checked. delete then removes the key.
 */
package com.drateria.sdk.defaultdata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import com.drateria.sdk.core.data.persistence.IKVStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataStorageTest {

    @Test
    public void valuesRoundTripEncryptedOnDisk() {
        Application app = RuntimeEnvironment.getApplication(); // its start ran DataStorage.init
        IKVStore store = DataStorage.openStorage("enrolment");
        store.update("template", new byte[]{1, 2, 3});
        // The second write replaces the first, so only one entry is expected on disk.
        store.update("template", new byte[]{4, 5});

        // A new instance with the same name reads what the openStorage store wrote, so both use
        // the same preferences file.
        assertArrayEquals(new byte[]{4, 5}, new SecureKVStore(app, "enrolment").read("template"));
        Map<String, ?> onDisk = app.getSharedPreferences("enrolment", Context.MODE_PRIVATE).getAll();
        assertEquals(1, onDisk.size());
        assertFalse(onDisk.containsKey("template") || onDisk.containsValue("BAU=\n"));
        store.delete("template");
        assertFalse(store.contains("template"));
    }
}
