/*
 * Caches the key set from MmkvHolder's store and builds a map from each key to its string value.
 * loadKeys must run first, or buildSnapshot returns an empty map.
 */
package app.download.core;

import java.util.HashMap;
import java.util.HashSet;

public final class KeyRegistry {
    public static HashSet<String> keys;
    public static HashMap<String, String> snapshot;

    public static void loadKeys() {
        HashSet<String> loaded = new HashSet<>();
        // A missing store yields an empty set rather than null, so keys is non-null after any call
        // to loadKeys.
        String[] allKeys = MmkvHolder.mmkv == null ? null : MmkvHolder.mmkv.allKeys();
        if (allKeys != null) {
            for (String key : allKeys) {
                loaded.add(key);
            }
        }
        keys = loaded;
    }

    public static HashMap<String, String> buildSnapshot() {
        HashMap<String, String> values = new HashMap<>();
        if (keys != null && MmkvHolder.mmkv != null) {
            for (String key : keys) {
                // A key with no string value maps to null, so the returned map can hold null
                // values.
                values.put(key, MmkvHolder.mmkv.decodeString(key, null));
            }
        }
        return values;
    }
}
