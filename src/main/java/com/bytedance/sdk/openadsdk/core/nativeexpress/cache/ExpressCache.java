/*
 * Caches template entries in two tiers: an LruCache in memory capped at 20 entries, and rows in a
 * provider table reached through ProviderHelper. Lookups read the provider when memory cannot
 * answer and copy each row they read into memory. save upserts the row and the memory entry,
 * records a TemplateKey in templateCache, and passes delete and update calls to the config-package
 * ExpressCache. removeAll and remove undo this on both tiers and in that cache. getInstance gives
 * one shared instance, and every memoryCache get, put and remove runs under the shared lock.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateKey;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.multipro.provider2.ProviderHelper;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class ExpressCache {

    /**
     * Read once when the instance creates memoryCache, so changing it later does not resize an
     * existing cache.
     */
    public static int maxCacheSize = 20;

    public volatile static ExpressCache instance;
    public final Object lock = new Object();

    /**
     * Because sizeOf returns 1, the limit counts entries. With 20 slots, putting a 21st distinct
     * key evicts the least recently used entry.
     */
    public final LruCache<String, TemplateEntry> memoryCache = new LruCache<String, TemplateEntry>(maxCacheSize) {
        @Override
        protected int sizeOf(String key, TemplateEntry value) {
            return 1;
        }
    };
    /**
     * Maps an entry key to the TemplateKey last passed to the config-package cache. save or getAll
     * create it lazily, and remove uses it to find the path to delete there.
     */
    public volatile ConcurrentHashMap<String, TemplateKey> templateCache;
    /**
     * Set to true by the first getAll call. Only that first call fills templateCache from the
     * stored rows.
     */
    public AtomicBoolean loaded = new AtomicBoolean(false);

    public static String getKeyPrefix() {
        return new StringBuilder(StringHelper.getString("")).toString();
    }

    /**
     * Skips the lock when the cache is empty. Removing a key that is not present does nothing.
     */
    private void removeFromMemory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (memoryCache.size() <= 0) {
            return;
        }
        synchronized (lock) {
            memoryCache.remove(key);
        }
    }

    /**
     * Double-checked locking. Because the instance field is volatile, threads that skip the
     * synchronized block still see a fully constructed object.
     */
    public static ExpressCache getInstance() {
        if (instance == null) {
            synchronized (ExpressCache.class) {
                if (instance == null) {
                    instance = new ExpressCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an entry only if its template equals templateKey. A memory hit with a different
     * template returns null without querying the provider. A memory miss queries the provider for
     * rows matching both key and templateKey.
     */
    public TemplateEntry getByKey(String key, String templateKey) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        TemplateEntry entry;
        synchronized (lock) {
            entry = memoryCache.get(key);
        }

        if (entry != null) {
            if (!TextUtils.equals(templateKey, entry.getTemplate())) {
                removeFromMemory(templateKey);
                return null;
            } else {
                return entry;
            }
        }

        // The selection string comes from StringHelper and takes key and templateKey as its two
        // arguments. A null cursor means the provider call failed or was skipped.
        Cursor cursor = ProviderHelper.query(SdkContext.getContext(),
                StringHelper.getString(""),
                null, StringHelper.getString(""), new String[] {key, templateKey},
                null, null, null);

        if (cursor == null) {
            return null;
        }

        try {
            // With no matching row this returns null, and the finally block still closes the
            // cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }

            do {
                int k = cursor.getColumnIndex(StringHelper.getString(""));
                int t = cursor.getColumnIndex(StringHelper.getString(""));
                int c = cursor.getColumnIndex(StringHelper.getString(""));
                int p = cursor.getColumnIndex(StringHelper.getString(""));
                int u = cursor.getColumnIndex(StringHelper.getString(""));

                // If any required column is missing, the whole lookup returns null. The column
                // read into su is optional, and when it is absent the entry's url is null.
                if (k == -1 || t == -1 || c == -1 || u == -1 || p == -1) {
                    return null;
                }

                int su = cursor.getColumnIndex(StringHelper.getString(""));
                String key_ = cursor.getString(k);
                String temp = cursor.getString(t);
                String con = cursor.getString(c);
                String path = cursor.getString(p);
                String subUrl = su != -1 ? cursor.getString(su) : null;
                Long up = cursor.getLong(u);

                entry = new TemplateEntry()
                        .setKey(key_)
                        .setTemplate(temp)
                        .setPath(path)
                        .setContent(con)
                        .setUrl(subUrl)
                        .setUpdateTime(up);

                synchronized (lock) {
                    // Each row read is cached under its own key. If several rows match, the entry
                    // from the last row is returned.
                    memoryCache.put(key_, entry);
                }

            } while (cursor.moveToNext());

            return entry;
        } catch (Throwable e) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString(""), e);
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Unlike getByKey, this queries the provider first for rows whose selection matches
     * templateKey. For each row it then prefers an in-memory entry with the same key over
     * rebuilding one. Returns null for an empty templateKey, and an empty set when nothing matches
     * or the query fails.
     */
    public Set<TemplateEntry> getByTemplate(String templateKey) {
        if (TextUtils.isEmpty(templateKey)) {
            return null;
        }

        Set<TemplateEntry> entries = new HashSet<>();

        Cursor cursor = ProviderHelper.query(SdkContext.getContext(),
                StringHelper.getString(""),
                null, StringHelper.getString(""), new String[] {templateKey},
                null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int k = cursor.getColumnIndex(StringHelper.getString(""));

                    // A continue inside do-while still evaluates moveToNext, so a skipped row does
                    // not end the loop.
                    if (k == -1) {
                        continue;
                    }

                    String key = cursor.getString(k);

                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    TemplateEntry entry;

                    synchronized (lock) {
                        entry = memoryCache.get(key);
                    }

                    if (entry != null) {
                        entries.add(entry);
                    } else {
                        entry = new TemplateEntry();
                        int p = cursor.getColumnIndex(StringHelper.getString(""));

                        // Rows with no path column or an empty path are left out of the result and
                        // are not cached.
                        if (p == -1) {
                            continue;
                        }

                        String path = cursor.getString(p);
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }

                        entry.setPath(path);
                        entry.setKey(key);
                        // The url comes from the templateKey argument, not from the row. Template,
                        // content and update time are filled in only when their columns exist.
                        entry.setUrl(templateKey);

                        int t = cursor.getColumnIndex(StringHelper.getString(""));
                        int c = cursor.getColumnIndex(StringHelper.getString(""));
                        int u = cursor.getColumnIndex(StringHelper.getString(""));

                        if (t != -1) {
                            entry.setTemplate(cursor.getString(t));
                        }

                        if (c != -1) {
                            entry.setContent(cursor.getString(c));
                        }

                        if (u != -1) {
                            entry.setUpdateTime(cursor.getLong(u));
                        }

                        entries.add(entry);

                        synchronized (lock) {
                            memoryCache.put(key, entry);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString(""), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entries;
    }

    /**
     * Upserts by key: a key that already has rows is updated, otherwise a new row is inserted. The
     * previous path is read first so that, when skipRemoveTemplate is false, the config-package
     * cache can be told to delete it.
     */
    public void save(TemplateEntry entry, boolean skipRemoveTemplate) {
        if (entry == null) {
            return;
        }

        if (TextUtils.isEmpty(entry.getKey())) {
            return;
        }

        String oldPath = null;
        boolean edit;

        Cursor cursor = ProviderHelper.query(SdkContext.getContext(),
                StringHelper.getString(""),
                null, StringHelper.getString(""), new String[] {entry.getKey()},
                null, null, null);

        // A null cursor counts as "no row", so a failed query leads to an insert rather than an
        // update.
        edit = cursor != null && cursor.getCount() > 0;

        if (edit) {
            try {
                if (cursor.moveToFirst()) {
                    int p = cursor.getColumnIndex(StringHelper.getString(""));
                    oldPath = cursor.getString(p);
                }
                cursor.close();
            } catch (Throwable ignore) {
            }
        } else if (cursor != null) {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(StringHelper.getString(""), entry.getKey());
        values.put(StringHelper.getString(""), entry.getTemplate());
        values.put(StringHelper.getString(""), entry.getContent());
        values.put(StringHelper.getString(""), entry.getUrl());
        values.put(StringHelper.getString(""), entry.getUpdateTime());
        values.put(StringHelper.getString(""), entry.getPath());

        if (edit) {
            ProviderHelper.update(SdkContext.getContext(),
                    StringHelper.getString(""),
                    values, StringHelper.getString(""), new String[]{entry.getKey()});
        } else {
            ProviderHelper.insert(SdkContext.getContext(),
                    StringHelper.getString(""),
                    values);
        }

        // The memory entry is refreshed even when the provider write failed silently, so memory
        // and the table can differ until this entry is evicted or replaced.
        synchronized (lock) {
            memoryCache.put(entry.getKey(), entry);
        }

        // With skipRemoveTemplate true, neither templateCache nor the config-package cache is
        // touched.
        if (skipRemoveTemplate) {
            return;
        }

        try {
            if (templateCache == null) {
                templateCache = new ConcurrentHashMap<>();
            }

            TemplateKey templateKey = new TemplateKey(entry.getUrl(),
                    entry.getKey(),
                    entry.getTemplate());

            // Replaces any earlier TemplateKey for this key, so a later remove acts on the newest
            // one.
            templateCache.put(entry.getKey(), templateKey);

            // oldPath is null when the key had no row before, or when its path could not be read.
            // In that case only the update below runs.
            if (oldPath != null) {
                com.bytedance.sdk.openadsdk.core.config.ExpressCache.getInstance().delete(
                        oldPath, templateKey.getKey(), true);
            }

            com.bytedance.sdk.openadsdk.core.config.ExpressCache.getInstance().update(
                    entry.getUrl(), templateKey, true);

        } catch (Throwable ignore) {
        }
    }

    /**
     * For each key in turn, drops it from memory, deletes its row through the provider, then calls
     * remove to clear its TemplateKey and stored path. A null or empty set does nothing.
     */
    public void removeAll(Set<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }

        String[] ids = keys.toArray(new String[keys.size()]);

        if (ids.length > 0) {
            for (int i = 0; i < ids.length; i ++) {
                removeFromMemory(ids[i]);
                ProviderHelper.delete(SdkContext.getContext(),
                        StringHelper.getString(""),
                        StringHelper.getString(""), new String[] {ids[i]});
                remove(ids[i]);
            }
        }
    }

    public List<TemplateEntry> getAll() {
        // The old flag is captured before it is set, so load is false only for the first getAll
        // call. Later calls still rebuild entries and refresh memory, but leave templateCache
        // alone.
        boolean load = loaded.get();

        loaded.set(true);

        List<TemplateEntry> arrayList = new ArrayList<>();

        Cursor cursor = ProviderHelper.query(SdkContext.getContext(),
                StringHelper.getString(""),
                null, null, null,
                null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int k = cursor.getColumnIndex(StringHelper.getString(""));
                    int t = cursor.getColumnIndex(StringHelper.getString(""));
                    int c = cursor.getColumnIndex(StringHelper.getString(""));
                    int p = cursor.getColumnIndex(StringHelper.getString(""));
                    int u = cursor.getColumnIndex(StringHelper.getString(""));

                    // Rows missing any required column are skipped rather than ending the load.
                    // The result is an empty list, never null, when there are no rows or the query
                    // throws.
                    if (k == -1 || t == -1 || c == -1 || u == -1 || p == -1) {
                        continue;
                    }

                    int su = cursor.getColumnIndex(StringHelper.getString(""));

                    String subUrl = null;
                    if (su != -1) {
                        subUrl = cursor.getString(su);
                    }

                    String key = cursor.getString(k);
                    String temp = cursor.getString(t);
                    String con = cursor.getString(c);
                    String path = cursor.getString(p);
                    Long up = cursor.getLong(u);

                    TemplateEntry entry = new TemplateEntry()
                            .setKey(key)
                            .setTemplate(temp)
                            .setContent(con)
                            .setPath(path)
                            .setUrl(subUrl)
                            .setUpdateTime(up);

                    arrayList.add(entry);

                    synchronized (lock) {
                        memoryCache.put(key, entry);
                    }

                    // template keys are only collected on the first full load
                    if (!load) {
                        if (templateCache == null) {
                            templateCache = new ConcurrentHashMap<>();
                        }

                        // Keys already in templateCache, for example ones added by an earlier
                        // save, are not overwritten here.
                        if (key != null && !templateCache.containsKey(key)) {
                            templateCache.put(key, new TemplateKey(subUrl, key, temp));
                        }
                    }

                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            LogUtils.log(StringHelper.getString(""), StringHelper.getString(""), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Looks up the TemplateKey saved for key and asks the config-package cache to delete the path
     * it reports, if that path is non-empty. A missing templateCache or unknown key does nothing,
     * and any exception is swallowed.
     */
    public void remove(String key) {
        try {
            if (templateCache == null || templateCache.isEmpty()) {
                return;
            }
            TemplateKey templateKey = templateCache.get(key);
            if (templateKey == null) {
                return;
            }

            String path = templateKey.getPath();
            if (!TextUtils.isEmpty(path)) {
                com.bytedance.sdk.openadsdk.core.config.ExpressCache.getInstance().delete(
                        path, key, true);
            }

            // The mapping is removed even when the path was empty, so a second remove for the same
            // key does nothing.
            templateCache.remove(key);
        } catch (Throwable ignore) {
        }
    }
}
