/*
 * Stores cache entries as JSON strings in CacheStats stores and reads them back. saveEntry turns
 * an entry into a JSONObject. It writes that object under the entry's key, in the store named by a
 * fixed prefix plus the entry's group name. The query methods read the string back and rebuild the
 * entry through parseEntry, and updateTime chains query, setSavedTime and saveEntry. Every public
 * method except insert is synchronized on the instance, and insert hands off to the synchronized
 * saveEntry.
 */
package com.bytedance.msdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.core.cache.CacheEntry;
import com.bytedance.msdk.waterfall.CacheStats;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class CacheManager implements CacheStore {
    /**
     * Application context, or null when the constructor got null; while null, saveEntry and both
     * delete methods do nothing.
     */
    public Context context;

    public CacheManager(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Returns null for an empty string and for any JSONException, such as a missing or wrongly
     * typed field. When parseNamespace is true, origin and type are not read and stay empty, which
     * matches saveEntry leaving them out for namespaced entries.
     */
    private CacheEntry parseEntry(String encoded, boolean parseNamespace) {
        if (!TextUtils.isEmpty(encoded)) {
            try {
                JSONObject json = new JSONObject(encoded);
                // The stored key is split on a fixed separator: the first part becomes the key and
                // the second the namespace. A missing part becomes an empty string.
                String[] parts = json.getString(StringHelper.getString("")).split(StringHelper.getString(""));
                String key = parts.length > 0 ? parts[0] : "";
                String namespace = parts.length > 1 ? parts[1] : "";
                String origin = "";
                String type = "";
                if (!parseNamespace) {
                    origin = json.getString(StringHelper.getString(""));
                    type = json.getString(StringHelper.getString(""));
                }
                // state is read with getInt, so it must have been stored as a number, while maxAge
                // and savedTime come back as strings.
                int state = json.getInt(StringHelper.getString(""));
                String maxAge = json.getString(StringHelper.getString(""));
                String value = json.getString(StringHelper.getString(""));
                String savedTime = json.getString(StringHelper.getString(""));
                return new CacheEntry(key, namespace, origin, type, state, maxAge, value, savedTime);
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Overwrites any earlier value stored under the same key in that group's store. If building
     * the JSON fails, the error is logged and nothing is written.
     */
    synchronized public void saveEntry(CacheEntry entry) {
        if (context != null && entry != null) {
            CacheStats cacheData = CacheStats.getInstance(StringHelper.getString("") + (entry.getGroupName()), this.context);
            String key = entry.getKey();
            JSONObject json = new JSONObject();
            try {
                json.put(StringHelper.getString(""), entry.getKey());
                // Namespaced entries have no origin or type. Reading one back with parseNamespace
                // false makes getString throw, and the query returns null.
                if (!entry.hasNamespace()) {
                    json.put(StringHelper.getString(""), entry.getOrigin());
                    json.put(StringHelper.getString(""), entry.getType());
                }

                json.put(StringHelper.getString(""), entry.getState());
                // maxAge and savedTime are joined onto "" so they are stored as strings, which is
                // what parseEntry reads.
                json.put(StringHelper.getString(""), "" + entry.getMaxAge());
                json.put(StringHelper.getString(""), entry.getValue());
                json.put(StringHelper.getString(""), "" + entry.getSavedTime());
                cacheData.put(key, json.toString());
            } catch (JSONException e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    @Override
    public void insert(Object entry) {
        // Any argument that is not a CacheEntry throws ClassCastException.
        saveEntry((CacheEntry) entry);
    }

    @Override
    synchronized public void delete(String key) {
        // Keys containing a reserved substring are rejected with RuntimeException. This check runs
        // before the empty check, so a null key throws NullPointerException.
        if (key.contains(StringHelper.getString(""))) {
            throw new RuntimeException(StringHelper.getString(""));
        }

        if (context != null) {
            if (!TextUtils.isEmpty(key)) {
                // The store is chosen by prefix plus the key itself, so this only reaches the
                // store whose group name equals the key.
                CacheStats cacheData = CacheStats.getInstance(StringHelper.getString("") + key, this.context);
                cacheData.remove(key);
                return;
            }
            return;
        }
    }

    @Override
    synchronized public void delete(String namespace, String key) {
        // Same rejection rule as the single-key form, applied to the namespace. The key is not
        // checked here.
        if (namespace.contains(StringHelper.getString(""))) {
            throw new RuntimeException(StringHelper.getString(""));
        }

        if (context != null) {
            if (!TextUtils.isEmpty(namespace) && !TextUtils.isEmpty(key)) {
                CacheStats cacheData = CacheStats.getInstance(StringHelper.getString("") + namespace, this.context);
                // The stored key is namespace, separator and key joined, the same shape parseEntry
                // splits apart.
                cacheData.remove(namespace + StringHelper.getString("") + key);
                return;
            }
            return;
        }
    }

    @Override
    synchronized public CacheEntry query(String key) {
        // A key with no stored value gives the default "", which parseEntry turns into null. The
        // entry is parsed as non-namespaced, so origin and type must be present.
        if (key.contains(StringHelper.getString(""))) {
            throw new RuntimeException(StringHelper.getString(""));
        }

        if (!TextUtils.isEmpty(key)) {
            CacheStats cacheData = CacheStats.getInstance(StringHelper.getString("") + key, this.context);
            String encoded = cacheData.get(key, "");
            return parseEntry(encoded, false);
        } else {
            return null;
        }
    }

    @Override
    synchronized public CacheEntry query(String namespace, String key) {
        // Only the namespace is checked for emptiness; an empty key still builds the combined key
        // namespace plus separator.
        if (namespace.contains(StringHelper.getString(""))) {
            throw new RuntimeException(StringHelper.getString(""));
        }

        if (!TextUtils.isEmpty(namespace)) {
            CacheStats cacheData = CacheStats.getInstance(StringHelper.getString("") + namespace, this.context);
            String encoded = cacheData.get(namespace + StringHelper.getString("") + key, "");
            return parseEntry(encoded, true);
        } else {
            return null;
        }
    }

    @Override
    synchronized public void updateTime(String namespace, String key, long savedTime) {
        if (!TextUtils.isEmpty(namespace)) {
            if (!TextUtils.isEmpty(key)) {
                CacheEntry cacheEntry = query(namespace, key);
                if (cacheEntry != null) {
                    cacheEntry.setSavedTime(savedTime);
                    saveEntry(cacheEntry);
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    synchronized public void updateTime(String key, long savedTime) {
        if (!TextUtils.isEmpty(key)) {
            CacheEntry cacheEntry = query(key);
            if (cacheEntry != null) {
                cacheEntry.setSavedTime(savedTime);
                saveEntry(cacheEntry);
            }
        }
    }
}
