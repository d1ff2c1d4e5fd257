/*
 * Stores retry entries in a SQL table through DatabaseApi, keyed by entry id. loadAll reads every
 * row back into CacheEntry objects and decrypts the args column when the row's flag marks it as
 * encrypted. insert and update always write encrypted args and set that flag to 1. The table name,
 * column names and where clause all come from StringHelper, and getCreateTableSql supplies the
 * schema.
 */
package com.bytedance.sdk.component.tracker.impl.retry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.tracker.api.CacheRequest;
import com.bytedance.sdk.component.cache.db.DatabaseApi;
import com.bytedance.sdk.component.utils.EncryptUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class SqlCacheStore implements Dao {
    public Context context;
    public CacheRequest engine;

    public SqlCacheStore(CacheRequest engine) {
        this.context = engine.getContext();
        this.engine = engine;
    }

    public static String getTableName() {
        return StringHelper.getString("");
    }

    public static String getPrimaryKey() {
        return StringHelper.getString("");
    }

    public static String getCreateTableSql() {
        String sql = StringHelper.getString("");
        return sql;
    }

    @Override
    public List<CacheEntry> loadAll() {
        List<CacheEntry> entries = new LinkedList<>();
        // Queries every column with no filter or ordering, so entries come back in whatever order
        // the database returns them.
        Cursor cursor = DatabaseApi.query(context, StringHelper.getString(""), null, null, null, null, null, null, engine);

        try {
            // A null cursor yields an empty list and nothing to close.
            if (cursor == null) {
                return entries;
            }

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                String url = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                // Any value above 0 becomes true in the third constructor argument. insert fills
                // this same column from shouldRandomize.
                boolean isTokenUrl = cursor.getInt(cursor.getColumnIndex(StringHelper.getString(""))) > 0;
                int retryCount = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                String argsJson = cursor.getString(cursor.getColumnIndex(StringHelper.getString("")));
                int isEncrypt = cursor.getInt(cursor.getColumnIndex(StringHelper.getString("")));
                // Rows with the flag at 0 are parsed as plain JSON without decryption.
                if (isEncrypt > 0) {
                    argsJson = EncryptUtils.decrypt(argsJson);
                }
                JSONObject obj = null;
                // Args that are null or not valid JSON leave the entry's args null; the row is
                // still returned.
                try {
                    obj = new JSONObject(argsJson);
                } catch (Exception ignored) {
                }
                entries.add(new CacheEntry(id, url, isTokenUrl, retryCount, obj, isEncrypt));
            }
        } catch (Throwable ignored) {
            // keep the entries read so far
        } finally {
            // Closed in finally, so an error partway through the rows still releases the cursor;
            // the entries read up to that point are returned.
            if (cursor != null) {
                cursor.close();
            }
        }

        return entries;
    }

    @Override
    public void delete(CacheEntry entry) {
        // The entry's id is the single argument bound to the StringHelper where clause.
        String[] arr = new String[]{
                entry.getId()
        };
        DatabaseApi.delete(context, StringHelper.getString(""), StringHelper.getString(""), arr, engine);
    }

    @Override
    public void insert(CacheEntry entry) {
        ContentValues values = new ContentValues();

        values.put(StringHelper.getString(""), entry.getId());
        values.put(StringHelper.getString(""), entry.getUrl());
        // The boolean is stored as 1 or 0, which loadAll turns back with its greater-than-zero
        // check.
        values.put(StringHelper.getString(""), entry.shouldRandomize() ? 1 : 0);
        values.put(StringHelper.getString(""), entry.getRetryCount());
        JSONObject args = entry.getArgs();
        // Args must be non-null here, or toString throws NullPointerException before anything is
        // written.
        String argsJson = args.toString();
        argsJson = EncryptUtils.encrypt(argsJson);
        values.put(StringHelper.getString(""), argsJson);
        // Always 1, because the args were just encrypted, so loadAll will decrypt them.
        values.put(StringHelper.getString(""), 1);

        DatabaseApi.insert(context, StringHelper.getString(""), values, engine);
    }

    @Override
    public void update(CacheEntry entry) {
        ContentValues values = new ContentValues();

        // Writes the same columns as insert, id included. The row is then matched by the entry's
        // id through the where clause below.
        values.put(StringHelper.getString(""), entry.getId());
        values.put(StringHelper.getString(""), entry.getUrl());
        values.put(StringHelper.getString(""), entry.shouldRandomize() ? 1 : 0);
        values.put(StringHelper.getString(""), entry.getRetryCount());
        JSONObject args = entry.getArgs();
        String argsJson = args.toString();
        argsJson = EncryptUtils.encrypt(argsJson);
        values.put(StringHelper.getString(""), argsJson);
        values.put(StringHelper.getString(""), 1);

        String where = StringHelper.getString("");
        String[] whereArgs = new String[]{
                entry.getId()
        };

        DatabaseApi.update(context, StringHelper.getString(""), values, where, whereArgs, engine);
    }
}
