/*
 * Supplies the default cache table names and lazily opens one shared writable database through
 * DatabaseHelper; the optional and auxiliary tables are not configured and report null.
 */
package com.bytedance.sdk.component.cache.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.api.CacheTable;

import app.download.core.StringHelper;

public class DefaultDatabaseConfig implements CacheTable {
    public volatile SQLiteDatabase database;
    public static final DefaultDatabaseConfig instance = new DefaultDatabaseConfig();

    @Override
    public String getTableStoreName() {
        return StringHelper.getString("");
    }

    @Override
    public String getDirectTableName() {
        return StringHelper.getString("");
    }

    @Override
    public String getContentTableName() {
        return StringHelper.getString("");
    }

    @Override
    public String getLiteTableName() {
        return StringHelper.getString("");
    }

    @Override
    public String getOptionalTableName() {
        return null;
    }

    @Override
    public String getAuxiliaryTableName() {
        return null;
    }

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked locking on this instance with a volatile field builds the helper once;
        // the context passed on that first call decides where the database lives, and later
        // contexts are ignored.
        if (this.database == null) {
            synchronized (this) {
                if (this.database == null) {
                    SQLiteOpenHelper helper = new DatabaseHelper(context, this);
                    // If getWritableDatabase throws, the field stays null and the next call tries
                    // again.
                    this.database = helper.getWritableDatabase();
                }
            }
        }
        return this.database;
    }
}
