/*
 * Provides SQLite storage for CachePolicy rows and CacheRecord rows behind a lazily created
 * singleton, which is null if opening the database throws SQLiteException. Policies are also kept
 * in entryCache. getEntry checks that map before querying and stores the first row it finds,
 * loadAll preloads every row, and saveEntry updates the map at once and writes to the database on
 * a background pool. Records are batch-inserted by saveAll, read and trimmed by
 * loadAndTrimHistory, and pruned by deleteExpired and deleteOlderThan. Methods marked WorkerThread
 * query the database on the calling thread.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 广告信息和广告配置缓存Database,提供缓存底层操作接口。
 */
public class CacheStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built store.
     */
    volatile public static CacheStore instance;

    @Nullable
    public static CacheStore getInstance() {

        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    try {
                        // Opening a writable database can throw; instance then stays null, so a
                        // later call tries again.
                        instance = new CacheStore(ServiceProvider.getContext());
                    } catch (SQLiteException e) {
                        com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * One writable handle, opened in the constructor and shared by every method for the store's
     * lifetime.
     */
    public final SQLiteDatabase database;

    /**
     * 本地缓存的CachePolicy，降低数据库查询。
     */
    public ConcurrentHashMap<String, CachePolicy> entryCache = new ConcurrentHashMap<>();

    public CacheStore(Context context) {


        CacheOpenHelper openHelper = new CacheOpenHelper(context);
        // On first use this runs CacheOpenHelper.onCreate, which creates the table and index.
        database = openHelper.getWritableDatabase();
    }

    @WorkerThread
    public final CachePolicy getEntry(String posId) {

        // A map hit skips the database, so a cached policy is only replaced through saveEntry or
        // loadAll.
        if (entryCache != null) {
            final CachePolicy cachePolicy = entryCache.get(posId);
            if (cachePolicy != null) {
                final String tag = StringHelper.getString("");
                UiStringHelper.logStringKwad(new StringBuilder(StringHelper.getString("")), posId, tag);
                return cachePolicy;
            }
        }
        Cursor cursor = null;
        try {

            cursor = database.rawQuery(StringHelper.getString(""), new String[]{posId});

            final List<CachePolicy> cachePolicies = CachePolicy.fromCursorList(cursor);
            if (cachePolicies != null && cachePolicies.size() > 0) {
                // When several rows match, only the first one is used and cached.
                final CachePolicy cachePolicy = cachePolicies.get(0);//返回第一条。
                entryCache.put(posId, cachePolicy);//加入本地缓存。
                return cachePolicy;
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        } finally {
            com.kwad.sdk.utils.IoUtils.closeQuietly(cursor);
        }
        // Null both when no row matches and when the query fails; CachePolicy.load then returns
        // the default.
        return null;
    }

    /**
     * load Cache history records of given posId.
     * returns the first historySize records whose expireTime is not less than now;
     * records beyond historySize are deleted from the database.
     */
    @Nullable
    @WorkerThread
    public final List<CacheRecord> loadAndTrimHistory(String posId, long now, int historySize) {

        Cursor cursor = null;
        try {

            cursor = database.rawQuery(StringHelper.getString(""), new String[]{posId});
            final List<CacheRecord> cacheRecords = CacheRecord.fromCursorList(cursor);
            // A null cursor gives null, which callers must handle separately from an empty list.
            if (cacheRecords == null) return null;

            boolean trim = false;
            final List<CacheRecord> list = new ArrayList<>();

            final StringBuilder builder = new StringBuilder(StringHelper.getString("") + posId + StringHelper.getString(""));

            int count = 0;
            Iterator<CacheRecord> iterator = cacheRecords.iterator();

            while (iterator.hasNext()) {
                CacheRecord cacheRecord = iterator.next();
                // Example with historySize 2 and records r1 to r4, r2 expired: r1 is returned, r2
                // is skipped but kept in the database, and r3 and r4 go into the delete clause.
                // Expired rows within the first historySize are left for deleteExpired.
                if (++count <= historySize) {
                    if (cacheRecord.getExpireTime() >= now) list.add(cacheRecord);
                    continue;
                }

                trim = true;
                builder.append(StringHelper.getString(""));
                builder.append(cacheRecord.getAdId());
                // The last record gets a different terminator than the others, so the clause
                // closes after the final id.
                builder.append(count == cacheRecords.size() ? StringHelper.getString("") : StringHelper.getString(""));
            }

            if (trim) {
                final String clause = builder.toString();
                // The ad ids are written into the clause text itself, so the argument array is
                // empty.
                database.delete(StringHelper.getString(""), clause, new String[0]);
            }
            // Holds only unexpired records among the first historySize rows, in cursor order.
            return list;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        } finally {
            com.kwad.sdk.utils.IoUtils.closeQuietly(cursor);
        }
        return null;
    }


    /**
     * insert CachePolicy.
     *
     * @param entry config entry
     */
    public final void saveEntry(CachePolicy entry) {

        // The map is updated synchronously, so getEntry sees the new policy before the database
        // write has run.
        entryCache.put(entry.getPosId(), entry);//update local cache map
        GlobalThreadPools.IH().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the database is written off the caller's thread.
                CacheStore.insertAll(CacheStore.this, Collections.singletonList(entry), StringHelper.getString(""));
            }
        });
    }

    /**
     * insert List<CacheRecord>
     *
     * @param cacheRecords records
     */
    @WorkerThread
    public final void saveAll(List<CacheRecord> cacheRecords) {
        // Unlike saveEntry, this writes on the calling thread and does not touch entryCache.
        insertList(cacheRecords, StringHelper.getString(""));

    }

    /**
     * Raw list: every element must implement Persistable, or the loop in insertList fails with a
     * cast error that its outer catch logs.
     */
    public static void insertAll(CacheStore manager, List list, String tableName) {
        manager.insertList(list, tableName);

    }

    /**
     * insert List<T> in one transaction, replacing rows on conflict.
     */
    private <T extends Persistable> void insertList(List<T> list, String tableName) {

        try {
            // All rows share one transaction, so the batch is committed or rolled back as a whole.
            database.beginTransaction();
            for (T t : list) {
                final ContentValues contentValues = t.toContentValues();
                try {
                    // CONFLICT_REPLACE overwrites a row that collides on a unique key; a row that
                    // fails is logged and skipped, and the rest still commit.
                    long id = database.insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(tableName).append(StringHelper.getString("")).append(id).toString());
                } catch (Exception e) {
                    com.kwad.sdk.core.log.Logger2.printStackTrace(e);
                }
            }
            // Skipped only if something outside the per-row try throws, in which case
            // endTransaction rolls the batch back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    com.kwad.sdk.core.log.Logger2.printStackTrace(e);
                }
            }
        }
    }

    /**
     * 删除过期数据
     */
    @WorkerThread
    public final void deleteExpired() {

        try {
            // The current time in whole seconds is the single bound argument of the delete
            // condition.
            long now = System.currentTimeMillis() / 1000;
            database.delete(StringHelper.getString(""), StringHelper.getString(""), new String[]{String.valueOf(now)});
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
        }
    }

    /**
     * 获取所有配置
     */
    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {

            cursor = database.rawQuery(StringHelper.getString(""), null);
            final List<CachePolicy> cachePolicies = CachePolicy.fromCursorList(cursor);
            // Nothing happens on no rows; existing map entries are overwritten by position id and
            // never cleared here.
            if (cachePolicies == null || cachePolicies.isEmpty()) return;
            for (CachePolicy cachePolicy : cachePolicies) {
                com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(cachePolicy.getPosId()).toString());
                entryCache.put(cachePolicy.getPosId(), cachePolicy);//加入本地缓存。
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        } finally {
            com.kwad.sdk.utils.IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long timestamp) {
        try {
            // The given timestamp is the single bound argument, and the number of deleted rows is
            // logged.
            final int delete = database.delete(StringHelper.getString(""), StringHelper.getString(""), new String[]{String.valueOf(timestamp)});
            com.kwad.sdk.core.log.Logger2.d(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(delete).toString());
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
        }
    }

    public static final class CacheOpenHelper extends SQLiteOpenHelper {


        /**
         * Version 1 with an empty onUpgrade, so raising it would leave existing tables unchanged.
         */
        public static int dbVersion = 1;

        public String createTableSql = StringHelper.getString("");
        public String createIndexSql = StringHelper.getString("");


        public CacheOpenHelper(@Nullable Context context) {
            super(context, StringHelper.getString(""), null, dbVersion);

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // The table is created before the index, which depends on it.
            db.execSQL(createTableSql);
            db.execSQL(createIndexSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
