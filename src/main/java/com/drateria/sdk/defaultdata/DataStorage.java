/*
 * Keeps one SecureKVStore per storage id in a static map, created on demand by openStorage from
 * the context given to init. init must run first, because a store built before it keeps a null
 * context and its calls then throw. init writes the string "true" under "defaultStorage" in the
 * default store, commits asynchronously, and reads the value back to log success.
 */
package com.drateria.sdk.defaultdata;

import android.content.Context;
import android.util.Log;

import com.drateria.sdk.core.data.persistence.IKVStore;

import java.util.HashMap;
import java.util.Map;

public class DataStorage {

    private static final String LOG_TAG = DataStorage.class.getName();

    private static final String DEFAULT_STORAGE = "defaultStorage";

    private static Context context;
    private static Map<String, SecureKVStore> storeMap = new HashMap<String, SecureKVStore>();

    public static void init(Context ctx){

        context = ctx;

        IKVStore defaultStorage = openStorage(DEFAULT_STORAGE);
        if(defaultStorage!=null) {
            // update deletes an existing value before creating it, so calling init again does not
            // hit create's duplicate-key exception.
            defaultStorage.update(DEFAULT_STORAGE, String.valueOf(true).getBytes());
            defaultStorage.commit(true);
        }

        if(defaultStorage!=null && defaultStorage.contains(DEFAULT_STORAGE)) {
            byte[] value = defaultStorage.read(DEFAULT_STORAGE);
            if(value!=null && value.length>0) {
                Log.d(LOG_TAG, "Initialized");
            }
        }
    }

    public static IKVStore getDefaultStorage(){
        return openStorage(DEFAULT_STORAGE);
    }

    /**
     * Returns the cached store for an id, so repeated calls with the same id share one instance
     * and its pending editor.
     */
    public static synchronized IKVStore openStorage(String id) {
        SecureKVStore kvStore;
        if(storeMap.containsKey(id)){
            kvStore = storeMap.get(id);
        }else{
            synchronized(DataStorage.class) {
                if (!storeMap.containsKey(id)) {
                    SecureKVStore store = new SecureKVStore(context, id);
                    storeMap.put(id, store);
                }
            }
            kvStore =  storeMap.get(id);
        }
        return kvStore;
    }
}
