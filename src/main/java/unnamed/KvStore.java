/*
 * Each of the four methods just calls MMKV.mmkvWithID with the name, so they are interchangeable
 * and one name opens one store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Named MMKV stores. */
public final class KvStore {

    public static MMKV open(String name) {
        return MMKV.mmkvWithID(name);
    }

    public static MMKV create(String name) {
        return MMKV.mmkvWithID(name);
    }

    public static MMKV getStore(String name) {
        return MMKV.mmkvWithID(name);
    }

    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
