/*
 * Wraps MMKV in a lazily created singleton whose public fields choose encryption and
 * SharedPreferences migration. Every read or write opens the store named storeId through
 * openStore.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public boolean migrateFromSp;
    public boolean encrypted;
    public String cryptKey;

    public Application application;
    public static final String storeId = StringDecoder.decode("");
    public static volatile MmkvStore instance = null;

    /**
     * Uses double-checked locking on the class; because instance is volatile, other threads see a
     * fully built object.
     */
    public static MmkvStore getInstance() {
        if (instance == null) {
            synchronized (MmkvStore.class) {
                if (instance == null) {
                    instance = new MmkvStore();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the store on every call instead of caching it, so any migration in openStore also runs
     * on every access.
     */
    public MMKV getDefaultStore() {
        return openStore(storeId);
    }

    public void saveLong(String key, long value) {
        getDefaultStore().putLong(key, value);
    }


    public boolean hasKey(String key) {
        return getDefaultStore().contains(key);
    }

    public long loadLong(String key, long defValue) {
        return getDefaultStore().getLong(key, defValue);
    }

    public MMKV openStore(String id) {
        MMKV store;
        // An empty id selects MMKV's default store and the default SharedPreferences. Both
        // branches use multi-process mode, and the encrypted branch passes cryptKey.
        if (TextUtils.isEmpty(id)) {
            store = encrypted ? MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, cryptKey) : MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        } else {
            store = encrypted ? MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE, cryptKey) : MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
        }
        // When migrating, application must already be set. The SharedPreferences content is
        // imported and then cleared, so later opens find it empty unless something writes to it
        // again.
        if (migrateFromSp) {
            SharedPreferences sharedPreferences;
            if (TextUtils.isEmpty(id)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            } else {
                sharedPreferences = application.getSharedPreferences(id, Context.MODE_PRIVATE);
            }
            if (store != null) {
                store.importFromSharedPreferences(sharedPreferences);
                sharedPreferences.edit().clear().apply();
            }
        }
        return store;
    }

}
