/*
 * Keeps cache entries in per-type in-memory maps backed by one SQLite table, shared through a
 * lazily built singleton. Reads check the map first and fall back to the database, copying any row
 * they find into the map. Inserts and most deletes change the map at once on the caller's thread
 * and then queue the database work on one executor, so a query can see a change before it reaches
 * disk. Database errors are swallowed in every method and never reach the caller.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedThreadFactory;
import com.bytedance.sdk.component.threadpool.core.CachedThreadPool;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class CacheStore {

    /**
     * Built with 0, 1, a 60-second keep-alive and an unbounded deque; deleteByType, delete and
     * insert queue their database work here, while deleteKeys and query use the database directly.
     */
    public final Executor executor;
    public final CacheDbHelper dbHelper;

    /**
     * Compiled by the first insert task that runs and kept for every later insert.
     */
    public volatile SQLiteStatement insertStatement;
    /**
     * Indexed by entry type; only types 0 and 1 get a map, so for any other type the null checks
     * below skip the memory step and only the database is used.
     */
    public final SparseArray<Map<String, CacheEntry>> memoryCache = new SparseArray<>(2);

    public static volatile CacheStore instance;

    public CacheStore(Context context) {
        executor = new CachedThreadPool(0, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory(5, StringHelper.getString("")));

        dbHelper = new CacheDbHelper(context.getApplicationContext());

        memoryCache.put(0, new ConcurrentHashMap<String, CacheEntry>());
        memoryCache.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    // Repeats the decoded fragment once per argument after the first one.
    private String buildPlaceholders(int count) {
        if (count <= 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder(count << 1);
        sb.append(StringHelper.getString(""));
        for (int i = 1; i < count; i++) {
            sb.append(StringHelper.getString(""));
        }

        return sb.toString();
    }

    /**
     * Double-checked locking on the volatile instance; only the call that builds the store uses
     * its context, and later calls ignore theirs.
     */
    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Clears the type's map immediately, then deletes that type's rows in a background task whose
     * failure is ignored.
     */
    public void deleteByType(final int type) {
        Map<String, CacheEntry> typeCache = memoryCache.get(type);
        if (typeCache != null) typeCache.clear();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dbHelper.getWritableDatabase().delete(
                            StringHelper.getString("") , StringHelper.getString("") ,
                            new String[] { String.valueOf(type) });
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Unlike the other deletes, this runs the database delete synchronously on the calling thread;
     * null or empty input does nothing.
     */
    public void deleteKeys(final Collection<String> keys, final int type) {
        if (keys == null || keys.isEmpty()) return;

        // args holds every key in iteration order with the type as its last element: keys a and b
        // with type 0 give [a, b, 0], and buildPlaceholders is called with 3.
        int argCount = keys.size() + 1;
        String[] args = new String[argCount];

        int index = -1;
        Map<String, CacheEntry> typeCache = memoryCache.get(type);

        for (String key : keys) {
            if (typeCache != null) typeCache.remove(key);

            args[++index] = key;
        }

        args[++index] = String.valueOf(type);

        try {
            dbHelper.getWritableDatabase().delete(
                    StringHelper.getString(""),
                    new StringBuilder(StringHelper.getString(""))
                            .append(buildPlaceholders(argCount))
                            .append(StringHelper.getString(""))
                            .toString()
                    , args);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Null or empty keys are ignored; the map entry is removed at once and the row later on the
     * executor.
     */
    public void delete(final String key, final int type) {
        if (TextUtils.isEmpty(key)) return;

        Map<String, CacheEntry> typeCache = memoryCache.get(type);
        if (typeCache != null) typeCache.remove(key);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dbHelper.getWritableDatabase().delete(
                            StringHelper.getString("") ,
                            StringHelper.getString("") ,
                            new String[] { key, String.valueOf(type) });
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Once this returns, query finds the entry in the map, even before the queued insert runs.
     */
    public void insert(final CacheEntry entry) {
        if (entry == null) return;

        Map<String, CacheEntry> typeCache = memoryCache.get(entry.type);
        if (typeCache != null) typeCache.put(entry.key, entry);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The compiled statement is reused; only its bindings are reset.
                    if (insertStatement == null) {
                        insertStatement = dbHelper.getWritableDatabase().compileStatement(
                                StringHelper.getString("")
                        );
                    } else {
                        insertStatement.clearBindings();
                    }

                    // Positions 1 to 5 are filled in the order key, content type, content length,
                    // type, extra.
                    insertStatement.bindString(1, entry.key);
                    insertStatement.bindString(2, entry.contentType);
                    insertStatement.bindLong(3, entry.contentLength);
                    insertStatement.bindLong(4, entry.type);
                    insertStatement.bindString(5, entry.extra);
                    insertStatement.executeInsert();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * Returns the map entry when present. Otherwise it reads the first matching row, caches it in
     * the type's map and returns it, or returns null when there is no row or the read fails.
     */
    public CacheEntry query(String key, int type) {
        if (TextUtils.isEmpty(key)) return null;

        Map<String, CacheEntry> typeCache = memoryCache.get(type);

        CacheEntry entry = typeCache == null ? null : typeCache.get(key);
        if (entry != null) return entry;

        try {
            // A null column list selects every column, and the final argument is the query's row
            // limit.
            Cursor cursor = dbHelper.getReadableDatabase().query(
                    StringHelper.getString("") ,
                    null,
                    StringHelper.getString("") ,
                    new String[] { key, String.valueOf(type) },
                    null, null, null, StringHelper.getString(""));

            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String dbKey = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    String value = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                    int expire = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));

                    // The type comes from the argument, not from the row; the other four values
                    // are read by column name in the order the constructor takes them.
                    entry = new CacheEntry(dbKey, value, expire, type, extra);
                }

                cursor.close();
            }

            if (entry != null && typeCache != null) typeCache.put(key, entry);
            return entry;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
