/*
 * Holds one process-wide manager whose inner operations object runs inserts, deletes, updates,
 * queries and raw SQL on the database that each CacheRequest's table supplies. Each operation
 * first opens that database, then logs or swallows failures and returns a default such as -1, 0 or
 * an empty cursor. The exception is an error raised while the calling thread is inside a
 * transaction, which is rethrown so the transaction can be abandoned. The batch insert wraps a
 * list of cache items in its own transaction and is the only synchronized operation.
 */
package com.bytedance.sdk.component.cache.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.api.CacheItem;
import com.bytedance.sdk.component.cache.api.CacheRequest;
import com.bytedance.sdk.component.gb.hc.report.CacheLogger;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class DatabaseManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile DatabaseManager instance;
    public Context context;
    public DatabaseOps operations;
    public DatabaseManager(Context context) {
        try {
            // Only the application context is kept, so the static instance does not hold on to a
            // short-lived context.
            this.context = context.getApplicationContext();
            if (operations == null) {
                operations = new DatabaseOps();
            }
        } catch (Throwable th) {
        }
    }
    public static DatabaseManager getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same manager whatever
        // context they pass.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    private Context getContext() {
        return context;
    }

    public DatabaseOps getOperations() {
        return operations;
    }

    public class DatabaseOps {
        private boolean isInTransaction(CacheRequest request) {
            // The database is opened again here, so the answer reflects the transaction state, on
            // the calling thread, of the database the request resolves to now.
            SQLiteDatabase database = openDatabase(request);
            return database != null && database.inTransaction();
        }
        private SQLiteDatabase openDatabase(CacheRequest request) {
            SQLiteDatabase database = null;
            try {
                // If getDatabase throws, database is still null, so the catch logs and falls
                // through to return null instead of rethrowing.
                database = request.getCacheTable().getDatabase(request.getContext());
                if (database != null && database.isOpen()) {
                    database.setLockingEnabled(false);
                    return database;
                }
            } catch (Throwable th) {
                LogUtils.d(th);
                if (database != null && database.inTransaction()) {
                    throw th;
                }
            }
            return null;
        }

        public long insert(CacheRequest request, String tableName, String nullColumnHack, ContentValues contentValues) {
            // -1 stays the result when no database is available, which matches
            // SQLiteDatabase.insert's own failure value.
            long rowId = -1;
            try {
                SQLiteDatabase database = openDatabase(request);
                if (database != null) {
                    rowId = database.insert(tableName, nullColumnHack, contentValues);
                }
            } catch (Exception e) {
                LogUtils.d(e);
                // Rethrowing inside a transaction lets the caller that began it see the failure
                // instead of committing partial work.
                if (isInTransaction(request)) {
                    throw e;
                }
            }
            return rowId;
        }

        // Inserts all items in one transaction; items without JSON or with an empty encoded value are skipped.
        public synchronized void insert(CacheRequest request, String tableName, String nullColumnHack, List<CacheItem> cacheItems) {
            SQLiteDatabase database = null;
            try {
                database = openDatabase(request);
                if (database != null) {
                    database.beginTransaction();
                    // One ContentValues is reused for every item and cleared after each one, so
                    // values from one row never leak into the next.
                    ContentValues contentValues = new ContentValues();
                    for (int i = 0; i < cacheItems.size(); i++) {
                        CacheItem cacheItem = cacheItems.get(i);
                        if (cacheItem != null) {
                            JSONObject json = cacheItem.toJson();
                            if (json != null) {
                                // The id is put before encoding; if the encoded text turns out
                                // empty, the row is not inserted and the clear below drops the id.
                                contentValues.put(StringHelper.getString(""), cacheItem.getId());

                                String value = request.getEncoder().encode(json.toString());
                                if (!TextUtils.isEmpty(value)) {
                                    contentValues.put(StringHelper.getString(""), value);
                                    contentValues.put(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
                                    contentValues.put(StringHelper.getString(""), 0);
                                    contentValues.put(StringHelper.getString(""), 1);
                                    database.insert(tableName, nullColumnHack, contentValues);
                                }
                                contentValues.clear();
                            }
                        }
                    }
                    // The transaction is marked successful only after the loop, so an exception in
                    // any item leaves it unmarked and endTransaction in finally rolls every row
                    // back.
                    database.setTransactionSuccessful();
                    // The logged count is the size of the whole list, including items skipped for
                    // missing JSON or empty values.
                    CacheLogger.log(StringHelper.getString(""), tableName + StringHelper.getString("") + cacheItems.size(), request);
                }
            } catch (Exception e) {
                CacheLogger.log(StringHelper.getString(""), tableName + StringHelper.getString("") + cacheItems.size(), request);
                LogUtils.d(e);
                // The transaction begun above is still open here because endTransaction runs only
                // in finally, so when the request resolves to the same database the exception is
                // rethrown after the rollback.
                if (isInTransaction(request)) {
                    throw e;
                }
            } finally {
                if (database != null) {
                    database.endTransaction();
                }
            }
        }

        public int delete(CacheRequest request, String tableName, String whereClause, String[] whereArgs) {
            int deletedRows = 0;
            try {
                SQLiteDatabase database = openDatabase(request);
                if (database != null) {
                    deletedRows = database.delete(tableName, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils.d(e);
                if (isInTransaction(request)) {
                    throw e;
                }
            }
            return deletedRows;
        }

        public int update(CacheRequest request, String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
            int updatedRows = 0;
            try {
                SQLiteDatabase database = openDatabase(request);
                if (database != null) {
                    updatedRows = database.update(tableName, contentValues, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils.d(e);
                if (isInTransaction(request)) {
                    throw e;
                }
            }
            return updatedRows;
        }

        public Cursor query(CacheRequest request, String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            Cursor cursor = null;
            try {
                SQLiteDatabase database = openDatabase(request);
                if (database != null) {
                    cursor = database.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
                }
            } catch (Throwable th) {
                LogUtils.d(th);
                // A failure outside a transaction yields this EmptyCursor instead of null, so
                // callers can iterate without a null check.
                EmptyCursor emptyCursor = new EmptyCursor();
                if (isInTransaction(request)) {
                    throw th;
                }
                cursor = emptyCursor;
            }
            return cursor;
        }

        public void execSql(CacheRequest request, String sql) {
            try {
                SQLiteDatabase database = openDatabase(request);
                if (database != null) {
                    database.execSQL(sql);
                }
            } catch (Throwable th) {
                // Errors are not logged here; outside a transaction they vanish and execSql simply
                // returns.
                if (isInTransaction(request)) {
                    throw th;
                }
            }
        }
    }

    // Returned by a failed query outside a transaction.
    public class EmptyCursor extends AbstractCursor {
        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int position) {
            return null;
        }

        @Override
        public short getShort(int i) {
            return (short) 0;
        }

        @Override
        public int getInt(int i) {
            return 0;
        }

        @Override
        public long getLong(int i) {
            return 0L;
        }

        @Override
        public float getFloat(int i) {
            return 0.0f;
        }

        @Override
        public double getDouble(int i) {
            return 0.0d;
        }

        @Override
        public boolean isNull(int i) {
            // Every column reads as null, consistent with a count of 0, so no row is ever
            // positioned.
            return true;
        }

    }
}
