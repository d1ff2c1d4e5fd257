/*
 * Caches Boolean results in a persistent key-value store. Each entry is saved as a JSON object
 * holding the value and the time it was written, and the entries still within their age limit are
 * mirrored in an in-memory map. putCache writes an entry and marks the mirror dirty. getAllValid
 * rebuilds the mirror through loadAll only when it is dirty, and otherwise returns a copy of it.
 * getCachedBoolean reads a single entry straight from the store and applies the caller's age
 * limit. When CacheStore is first loaded, a static block may rewrite existing entries under keys
 * made by buildCacheKey.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.codec.impl.ValueDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.storage.StorageFactory;

public final class BooleanCache {
    /**
     * Holds the entries that passed the age check at the last loadAll. It is cleared and refilled
     * as a whole on each reload, so it can lag behind the store until cacheDirty causes a reload.
     */
    public static volatile Map<String, Boolean> memoryCache = new ConcurrentHashMap<>();
    /**
     * Starts true, so the first getAllValid call reads from storage. Each putCache sets it, and
     * only getAllValid clears it, after a reload.
     */
    public static AtomicBoolean cacheDirty = new AtomicBoolean(true);

    public static final class CacheStore {

        /**
         * Static initializers run in source order, so this field is set before the static block
         * below uses it through getStore.
         */
        public static final KeyValueStore store = StorageFactory.openStore(StringHelper.getString(""));

        static {
            File file = StorageFactory.getStoreFile(StringHelper.getString(""));
            // Copy entries from the old store into the new key format once
            if (file.exists() && file.length() > 0) {
                // The conversion runs only when the store file exists and is non-empty. The work
                // happens in the callback, which receives the map o of stored entries.
                store.readAll(new KeyValueStore.Callback<Map<String, ?>>() {
                    @Override
                    public void onResult(Map<String, ?> o) {
                        // Only when the store lacks this key is it cleared and refilled from o.
                        // Otherwise the callback changes nothing.
                        boolean contains = CacheStore.getStore().contains(StringHelper.getString(""));
                        LogUtils.logInfo(StringHelper.getString(""), StringHelper.getString(""));
                        if (!contains) {
                            CacheStore.getStore().clear();
                            ValueDecoder decoder = new ValueDecoder();
                            Set<String> set = o.keySet();
                            Iterator<String> it = set.iterator();
                            while (it.hasNext()) {
                                String key = it.next();
                                // Keys containing this substring are skipped before any decoding.
                                if (key.contains(StringHelper.getString(""))) {
                                    continue;
                                }
                                Object value = o.get(key);
                                if (value != null) {
                                    // Both the value and the key go through the decoder. Only
                                    // entries whose decoded key contains the given text are
                                    // converted; all others are dropped, because the store was
                                    // just cleared.
                                    String s = String.valueOf(decoder.decodeValue(value));
                                    String k = decoder.decodeText(key);
                                    if (k != null && k.contains(StringHelper.getString(""))) {
                                        try {
                                            Uri uri = Uri.parse(k);
                                            // The decoded value is parsed as JSON, and the field
                                            // named by the whole decoded key is taken from it. Any
                                            // parse failure skips only that entry.
                                            JSONObject object = new JSONObject(s);
                                            Object jsonValue = object.opt(k);
                                            String newKey = BooleanCache.buildCacheKey(uri);
                                            // If the field is absent, opt returns null and
                                            // String.valueOf stores the text "null".
                                            CacheStore.getStore().putString(newKey, String.valueOf(jsonValue));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }

        public static KeyValueStore getStore() {
            return store;
        }
    }

    /**
     * Returns the stored Boolean only if the entry is at most expireMs milliseconds old. A
     * missing, unparsable or expired entry, or any exception, gives null. Example: with expireMs
     * 60000, an entry written 30 s ago is returned, and one written 90 s ago gives null.
     */
    public static Boolean getCachedBoolean(String cacheKey, long expireMs) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        try {
            JSONObject obj = getCachedJson(cacheKey);
            if (obj == null) {
                return null;
            }
            long timestamp = obj.getLong(StringHelper.getString(""));
            if (System.currentTimeMillis() - timestamp <= expireMs) {
                // Boolean.parseBoolean is true only for "true" in any letter case, so the empty
                // string that putCache stores for a null result reads back as false.
                return Boolean.parseBoolean(obj.getString(StringHelper.getString("")));
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * A null result is stored as an empty string. The timestamp is taken at write time, so
     * rewriting a key restarts its age.
     */
    public static void putCache(String cacheKey, Boolean result) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        try {
            String str = "";
            if (result != null) {
                str = result.toString();
            }
            JSONObject obj = new JSONObject();
            obj.put(StringHelper.getString(""), str);
            obj.put(StringHelper.getString(""), System.currentTimeMillis());
            CacheStore.getStore().putString(cacheKey, obj.toString());
            cacheDirty.set(true);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The flag is checked twice, around the class lock, so concurrent callers that find it set
     * trigger only one reload. The others, and any caller finding it clear, get a fresh HashMap
     * copy of memoryCache, which they may change freely.
     */
    public static Map<String, Boolean> getAllValid(long expireMs) {
        try {
            if (cacheDirty.get()) {
                synchronized (BooleanCache.class) {
                    if (cacheDirty.get()) {
                        Map<String, Boolean> allMap = loadAll(expireMs);
                        cacheDirty.set(false);
                        return allMap;
                    }
                }
            }
            return new HashMap<>(memoryCache);
        } catch (Throwable ignored) {
            return new HashMap<>();
        }
    }

    /**
     * Entries older than 259200000 ms are removed from the store. Of the rest, only those at most
     * expireMs old are returned and mirrored. Example: with expireMs 3600000, an entry two hours
     * old stays in the store but is left out of the result.
     */
    public static Map<String, Boolean> loadAll(long expireMs) {
        Map<String, Boolean> allValidCache = new HashMap<>();
        try {
            Map<String, Object> valuesStr = CacheStore.getStore().getAll();
            if (valuesStr == null || valuesStr.isEmpty()) {
                return allValidCache;
            }
            for (Map.Entry<String, Object> entry : valuesStr.entrySet()) {
                // A value that is not valid JSON, or that lacks the timestamp, throws. The outer
                // catch then ends the scan: memoryCache is left as it was, and the entries
                // gathered so far are returned.
                JSONObject obj = new JSONObject(entry.getValue().toString());
                long timestamp = obj.getLong(StringHelper.getString(""));
                long system = System.currentTimeMillis() - timestamp;
                String key = entry.getKey();
                // Entries older than three days are dropped
                if (system > 259200000L) {
                    removeCache(key);
                    continue;
                }
                if (system <= expireMs) {
                    allValidCache.put(key, Boolean.parseBoolean(obj.get(StringHelper.getString("")).toString()));
                }
            }
            // Cleared and refilled rather than replaced, so readers holding the map see the new
            // contents.
            if (memoryCache == null) {
                memoryCache = new ConcurrentHashMap<>();
            } else {
                memoryCache.clear();
            }
            memoryCache.putAll(allValidCache);
        } catch (Throwable ignored) {
        }
        return allValidCache;
    }

    /**
     * Joins the scheme, a separator, the host, the port (only when positive, because getPort gives
     * -1 when none is set) and the path. The query and fragment are left out, so URIs that differ
     * only in those share one key. A null uri gives the empty string, which putCache and
     * getCachedBoolean ignore.
     */
    public static String buildCacheKey(Uri uri) {
        if (uri == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(uri.getScheme()).append(StringHelper.getString(""));
        builder.append(uri.getHost());
        int port = uri.getPort();
        if (port > 0) {
            builder.append(StringHelper.getString("")).append(port);
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            builder.append(path);
        }
        return builder.toString();
    }

    /**
     * Returns null when the key is missing, its value is empty, or the value is not valid JSON.
     */
    public static JSONObject getCachedJson(String cacheKey) {
        String jsonString = CacheStore.getStore().getString(cacheKey, "");
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        try {
            return new JSONObject(jsonString);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void removeCache(String cacheKey) {
        CacheStore.getStore().remove(cacheKey);
    }
}
