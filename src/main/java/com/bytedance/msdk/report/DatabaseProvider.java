/*
 * Supplies the database side of a cache table through one shared instance: it returns the table
 * and database names and lazily opens a single writable database that later calls reuse. The
 * primary-key, upgrade, index and trigger SQL hooks all return null.
 */
package com.bytedance.msdk.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.report.db.CacheManager;
import com.bytedance.sdk.component.adlog.db.CacheTable;

import app.download.core.StringHelper;

/**
 * 数据库操作
 */
public class DatabaseProvider implements CacheTable {

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    /**
     * Volatile so that the double-checked lock in getDatabase publishes a fully opened handle to
     * other threads.
     */
    public volatile SQLiteDatabase database;

    @Override
    public String getTableName() {
        return StringHelper.getString("");
    }

    @Override
    public String getPrimaryKeySql() {
        return null;
    }

    @Override
    public String getUpgradeSql() {
        return null;
    }

    @Override
    public String getIndexSql() {
        return null;
    }

    @Override
    public String getTriggerSql() {
        return null;
    }

    @Override
    public String getDatabaseName() {
        return StringHelper.getString("");
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    // Opened once through the cache manager's helper; after this, getDatabase
                    // returns the stored handle without taking the lock.
                    database = CacheManager.getInstance(context).getHelper().getWritableDatabase();
                    Logger2.logVerboseMessage(StringHelper.getString(""));
                }
            }
        }
        return database;
    }
}
