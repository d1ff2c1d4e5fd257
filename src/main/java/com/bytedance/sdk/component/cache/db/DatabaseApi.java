/*
 * Static entry points for the cache's SQLite tables that check their arguments, forward each call
 * to the single DatabaseManager's operations, and turn every thrown error into a neutral result.
 * An empty table name or null values stop a call before the database is reached: delete and update
 * then report 0 rows, query reports null, and insert does nothing. The CacheRequest is passed on
 * unchanged to the operations, where it supplies the database to work on.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;

import java.util.List;

import app.download.core.StringHelper;

public class DatabaseApi {
    public static int delete(Context context, String tableName, String whereClause, String[] whereArgs, CacheRequest request) {
        if (TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            // Any Throwable from the operations becomes 0 rows deleted, including one rethrown
            // because a transaction is open.
            return DatabaseManager.getInstance(context).getOperations().delete(request, tableName, whereClause, whereArgs);
        } catch (Throwable th) {
            return 0;
        }
    }
    public static int update(Context context, String tableName, ContentValues contentValues, String whereClause, String[] whereArgs, CacheRequest request) {
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return 0;
        }
        try {
            return DatabaseManager.getInstance(context).getOperations().update(request, tableName, contentValues, whereClause, whereArgs);
        } catch (Throwable ignored) {
        }
        return 0;
    }
    public static Cursor query(Context context, String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, CacheRequest request) {
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        try {
            // Null comes back for an empty table name, an unavailable database or an error
            // rethrown inside a transaction; a failed query outside a transaction yields an empty
            // cursor instead.
            return DatabaseManager.getInstance(context).getOperations().query(request, tableName, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Throwable th) {
            return null;
        }
    }
    public static void insert(Context context, String tableName, List<CacheItem> cacheItems, CacheRequest request) {
        if (cacheItems == null || TextUtils.isEmpty(tableName)) {
            return;
        }
        try {
            // The operations insert the list in one transaction, and errors are dropped here, so
            // the caller cannot tell how many rows were written.
            DatabaseManager.getInstance(context).getOperations().insert(request, tableName, null, cacheItems);
        } catch (Throwable th) {
        }
    }

    public static void insert(Context context, String tableName, ContentValues contentValues, CacheRequest request) {
        if (contentValues == null || TextUtils.isEmpty(tableName)) {
            return;
        }
        try {
            DatabaseManager.getInstance(context).getOperations().insert(request, tableName, null, contentValues);
        } catch (Throwable th) {
        }
    }

    // Executes a URI-encoded SQL statement; on failure the result carries the error message.
    public static String execute(Context context, String str, CacheRequest request) {
        if (TextUtils.isEmpty(str)) {
            return StringHelper.getString("");
        }
        try {
            // Uri.decode turns percent escapes back into characters before the statement runs, so
            // for example %20 becomes a space.
            DatabaseManager.getInstance(context).getOperations().execSql(request, Uri.decode(str));
            return StringHelper.getString("");
        } catch (Throwable th) {
            return new StringBuilder(StringHelper.getString("")).append(th.getMessage()).toString();
        }
    }
}
