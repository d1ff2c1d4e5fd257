/*
 * Keeps template records in three stores: a table in AdManager's template database, an in-memory
 * LruCache guarded by lock, and a per-id map of TemplateKey entries mirrored into AdManager's key
 * store. The read methods check or fill the memory cache and add each id they read to cachedIds.
 * saveTemplate writes the row first, then the cache, then the key entries. deleteTemplates works
 * in reverse, clearing memory, then the row, then the key entry for each id. Methods that touch
 * the database return early when AdManager has no template database.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.manager.AdManager;
import com.bytedance.sdk.component.adexpress.template.model.TemplateKey;
import com.bytedance.sdk.component.adexpress.template.model.TemplateRecord;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class TemplateCache {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile TemplateCache instance;
    /**
     * Maps template id to its TemplateKey. It starts null and is created lazily by saveTemplate or
     * getAllTemplates, so readers must handle null.
     */
    public volatile ConcurrentHashMap<String, TemplateKey> keyRecords;
    /**
     * Monitor held around memoryCache get, put and remove calls in this class.
     */
    public final Object lock = new Object();
    /**
     * Read when an instance's memoryCache is built, so changing it later does not resize an
     * existing cache.
     */
    public static int maxCacheSize = 2000;

    // 内存缓存
    public LruCache<String, TemplateRecord> memoryCache = new LruCache<String, TemplateRecord>(maxCacheSize) {
        @Override
        protected int sizeOf(String key, TemplateRecord value) {
            // Every entry weighs 1, so maxCacheSize caps the number of entries: with 2000, putting
            // a 2001st id evicts the least recently used record.
            return 1;
        }
    };
    // cache数据库的identifier
    public Set<String> cachedIds = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Starts false, and getAllTemplates sets it to true, which limits key-record filling to its
     * first call.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public static String getTableName() {
        String tableName = StringHelper.getString("") + "";
        return tableName;
    }

    private void removeFromMemory(String templateId) {
        // Blank ids are ignored, and the size check skips locking when the cache holds nothing.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        if (memoryCache != null && memoryCache.size() > 0) {
            synchronized (lock) {
                memoryCache.remove(templateId);
            }
        }
    }

    /**
     * The unsynchronized check avoids taking the class lock once the instance exists. The second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the id's TemplateKey from keyRecords. When that key carries a non-empty cache key
     * and a key store exists, it is also removed from the key store. A missing map or an unknown
     * id returns without effect, and any throwable is swallowed.
     */
    public void deleteRecord(String templateId) {
        try {
            if (keyRecords == null || keyRecords.isEmpty()) {
                return;
            }
            TemplateKey keyRecord = keyRecords.get(templateId);
            if (keyRecord == null) {
                return;
            }
            String cacheKey = keyRecord.getCacheKey();
            if (!TextUtils.isEmpty(cacheKey) && AdManager.getInstance().getKeyStore() != null) {
                AdManager.getInstance().getKeyStore().delete(cacheKey, templateId);
            }
            keyRecords.remove(templateId);
        } catch (Throwable e) {

        }

    }

    /**
     * Tries the memory cache first. On a miss it queries the table for the id and rebuilds and
     * caches a record from each row. It returns null on a blank id, no database, no row, or a read
     * failure (which is logged).
     */
    public TemplateRecord loadTemplate(String templateId) {

        if (TextUtils.isEmpty(templateId)
                || AdManager.getInstance().getTemplateDb() == null) {
            return null;
        }

        TemplateRecord templateRecord;
        synchronized (lock) {
            templateRecord = memoryCache.get(String.valueOf(templateId));
        }
        if (templateRecord != null) {
            return templateRecord;
        }

        Cursor cursor = AdManager.getInstance().getTemplateDb().query(
                StringHelper.getString(""),
                null,
                StringHelper.getString(""),
                new String[]{templateId},
                null,
                null,
                null);

        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    TemplateRecord curTemplateRecord;
                    do {
                        String cacheKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String id = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String keyword = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String orientation = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));

                        String templateData = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        String resExtraMapStr = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                        Long lastUpdateTime = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));

                        curTemplateRecord = new TemplateRecord()
                                .setCacheKey(cacheKey).setId(id).setKeyword(keyword)
                                .setOrientation(orientation).setTemplateData(templateData).setResExtraMap(resExtraMapStr)
                                .setLastUpdateTime(lastUpdateTime);
                        synchronized (lock) {
                            memoryCache.put(id, curTemplateRecord);
                        }
                        cachedIds.add(id);
                    } while (cursor.moveToNext());
                    // every matching row is cached; the last one is returned
                    return curTemplateRecord;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.e(StringHelper.getString(""), StringHelper.getString(""), throwable);
        } finally {
            // Closed in finally so that both the return inside the try and the failure path
            // release the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Upserts the record: an existing row with the same id is updated, otherwise a new row is
     * inserted, and the record then replaces any cached copy. Non-builtin records are also
     * registered in keyRecords and the key store, after the key stored before this save is
     * removed.
     */
    public void saveTemplate(TemplateRecord record, boolean isBuiltin) {

        if (record == null || AdManager.getInstance().getTemplateDb() == null) {
            return;
        }
        if (TextUtils.isEmpty(record.getId())) {
            return;
        }

        Cursor cursor = AdManager.getInstance().getTemplateDb().query(
                StringHelper.getString(""),
                null,
                StringHelper.getString(""),
                new String[]{String.valueOf(record.getId())},
                null,
                null,
                null);

        // Computed before the cursor is closed. A null cursor counts as no existing row and leads
        // to an insert.
        boolean needUpdate = (cursor != null && cursor.getCount() > 0);
        String originalKey = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Value read from the existing row, later handed to the key store as the old key
                // to drop.
                originalKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable throwable) {

        }


        ContentValues cv = new ContentValues();
        cv.put(StringHelper.getString(""), record.getCacheKey());
        cv.put(StringHelper.getString(""), record.getId());
        cv.put(StringHelper.getString(""), record.getKeyword());
        cv.put(StringHelper.getString(""), record.getOrientation());
        cv.put(StringHelper.getString(""), record.getTemplateData());
        cv.put(StringHelper.getString(""), record.getResExtraMap());
        cv.put(StringHelper.getString(""), record.getLastUpdateTime());

        if (needUpdate) {
            AdManager.getInstance().getTemplateDb().update(
                    StringHelper.getString(""),
                    cv, StringHelper.getString(""),
                    new String[]{record.getId()});
        } else {
            AdManager.getInstance().getTemplateDb().insert(
                    StringHelper.getString(""),
                    cv);
        }
        // The caller's record object itself goes into the cache, so later changes to it are
        // visible to anyone reading the cache.
        synchronized (lock) {
            memoryCache.put(record.getId(), record);
        }
        cachedIds.add(record.getId());
        // Builtin records stay out of keyRecords and the key store.
        if (!isBuiltin) {
            try {
                if (AdManager.getInstance().getKeyStore() != null) {
                    if (keyRecords == null) {
                        keyRecords = new ConcurrentHashMap<>();
                    }
                    TemplateKey curKeyRecord = new TemplateKey(
                            record.getCacheKey(),
                            record.getId(), record.getKeyword());
                    keyRecords.put(record.getId(), curKeyRecord);
                    // The old entry is deleted before the new one is written. When the key is
                    // unchanged, the update re-adds what the delete removed instead of being
                    // undone by it.
                    if (originalKey != null) {
                        AdManager.getInstance().getKeyStore().delete(originalKey, curKeyRecord.getId());
                    }
                    AdManager.getInstance().getKeyStore().update(
                            record.getCacheKey(),
                            curKeyRecord);
                }
            } catch (Throwable throwable) {

            }
        }
    }

    /**
     * For each id, evicts it from memory, deletes its row, then drops its key entry via
     * deleteRecord. Null input, empty input or a missing database does nothing.
     */
    public void deleteTemplates(Set<String> templateIds) {
        if (templateIds == null || templateIds.isEmpty() || AdManager.getInstance().getTemplateDb() == null) {
            return;
        }

        String[] itemIds = templateIds.toArray(new String[templateIds.size()]);
        if (itemIds.length > 0) {
            for (int i = 0; i < itemIds.length; i++) {

                removeFromMemory(itemIds[i]);

                AdManager.getInstance().getTemplateDb().delete(
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        new String[]{itemIds[i]});

                deleteRecord(itemIds[i]);
            }
        }

    }

    /**
     * Reads every row of the table into a new list, caching each record and its id. Returns null
     * without a database and an empty list when the table is empty.
     */
    public List<TemplateRecord> getAllTemplates() {

        if (AdManager.getInstance().getTemplateDb() == null) {
            return null;
        }

        // Holds the flag's value from before this call, which is false until a call has set it, so
        // only such a call fills keyRecords.
        boolean isfirstLoad = initialized.get();
        initialized.set(true);

        ArrayList<TemplateRecord> records = new ArrayList<TemplateRecord>();
        Cursor cursor = AdManager.getInstance().getTemplateDb().query(
                StringHelper.getString(""),
                null,
                null,
                null,
                null,
                null,
                null);
        try {
            if (cursor != null) {
                // Calling moveToNext from the cursor's initial position also visits the first row,
                // so no moveToFirst is needed.
                while (cursor.moveToNext()) {
                    String cacheKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String id = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String keyWord = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String orientation = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String templateString = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String resExtraMapStr = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    Long lastUpdateTime = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));

                    records.add(new TemplateRecord().setCacheKey(cacheKey).setId(id).setKeyword(keyWord).
                            setOrientation(orientation)
                            .setTemplateData(templateString)
                            .setResExtraMap(resExtraMapStr)
                            .setLastUpdateTime(lastUpdateTime));
                    synchronized (lock) {
                        // Caches the same object just added to the list, so the list and the cache
                        // share instances.
                        memoryCache.put(id, records.get(records.size() - 1));
                    }
                    cachedIds.add(id);
                    // key records are only filled on the first full load
                    if (!isfirstLoad && AdManager.getInstance().getKeyStore() != null) {
                        if (keyRecords == null) {
                            keyRecords = new ConcurrentHashMap<>();
                        }
                        if (id != null && !keyRecords.contains(id)) {
                            keyRecords.put(id, new TemplateKey(
                                    cacheKey,
                                    id,
                                    keyWord));
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // A failure mid-read is logged, and the rows read before it are still returned.
            LogUtils.e(StringHelper.getString(""), StringHelper.getString(""), throwable);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Collects every template stored under cacheKeyId, using an already cached record for an id
     * instead of rebuilding it from the row. Returns null for a blank key or no database,
     * otherwise a set that may be empty.
     */
    public Set<TemplateRecord> getTemplatesByKey(String cacheKeyId) {

        if (TextUtils.isEmpty(cacheKeyId) || AdManager.getInstance().getTemplateDb() == null) {
            return null;
        }

        Set<TemplateRecord> set = new HashSet<>();
        Cursor cursor = AdManager.getInstance().getTemplateDb().query(
                StringHelper.getString(""),
                null,
                StringHelper.getString(""),
                new String[]{cacheKeyId},
                null,
                null,
                null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    // In a do-while, continue jumps to the moveToNext condition, so rows with a
                    // blank id are skipped and the loop still advances.
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    TemplateRecord templateRecord;
                    synchronized (lock) {
                        templateRecord = memoryCache.get(id);
                    }
                    if (templateRecord != null) {
                        set.add(templateRecord);
                        continue;
                    }
                    String keyWord = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String orientation = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));

                    String templateData = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String resExtraMapStr = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    Long lastUpdateTime = cursor.getLong(cursor.getColumnIndex(StringHelper.getString("")));

                    // The cache key is set from the argument rather than read from the row.
                    TemplateRecord curTemplateRecord = new TemplateRecord()
                            .setCacheKey(cacheKeyId).setId(id)
                            .setKeyword(keyWord)
                            .setOrientation(orientation)
                            .setTemplateData(templateData)
                            .setResExtraMap(resExtraMapStr)
                            .setLastUpdateTime(lastUpdateTime);
                    set.add(curTemplateRecord);
                    synchronized (lock) {
                        memoryCache.put(id, curTemplateRecord);
                    }
                    cachedIds.add(id);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // May hold only part of the rows when a read failed, since the catch above records
        // nothing.
        return set;
    }

}
