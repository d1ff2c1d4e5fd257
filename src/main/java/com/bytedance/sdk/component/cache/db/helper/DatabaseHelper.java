/*
 * Creates and upgrades the cache's SQLite schema for one CacheTable configuration. Creation runs a
 * create statement for each of the configuration's content, direct, table-store and lite tables,
 * plus the retry store's own table. An upgrade from a higher stored version than the one requested
 * first drops every table listed by the database, then creates them again. Errors in either
 * callback are swallowed, so a failed create leaves the database open without those tables.
 */
package com.bytedance.sdk.component.cache.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.api.CacheTable;
import com.bytedance.sdk.component.cache.db2.ContentCacheStore;
import com.bytedance.sdk.component.cache.db2.DirectCacheStore;
import com.bytedance.sdk.component.cache.db2.LiteCacheStore;
import com.bytedance.sdk.component.cache.db2.TableCacheStore;
import com.bytedance.sdk.component.tracker.impl.retry.SqlCacheStore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import app.download.core.StringHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public CacheTable config;
    public final Context context;

    public DatabaseHelper(Context context, CacheTable config) {
        // The wrapped context is what SQLiteOpenHelper opens the file through; the schema version
        // is fixed at 1, so onUpgrade runs only for a file stored with another version.
        super(new PluginContextWrapper(context), StringHelper.getString(""), null, 1);
        this.context = context;
        this.config = config;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createTables(db);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            if (oldVersion > newVersion) {
                dropTables(db);
                createTables(db);
            } else {
                createTables(db);
            }
        } catch (Throwable th) {
        }
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(ContentCacheStore.quoteValue(this.config.getContentTableName()));
        db.execSQL(DirectCacheStore.quoteColumn(this.config.getDirectTableName()));
        db.execSQL(TableCacheStore.quoteValue(this.config.getTableStoreName()));
        db.execSQL(LiteCacheStore.quoteColumn(this.config.getLiteTableName()));
        db.execSQL(SqlCacheStore.getCreateTableSql());
    }

    private void dropTables(SQLiteDatabase db) {
        ArrayList<String> tableNames = queryTableNames(db);
        if (tableNames != null && tableNames.size() > 0) {
            String string = StringHelper.getString("");
            Iterator<String> it = tableNames.iterator();
            while (it.hasNext()) {
                // The same format string is applied to each name, giving one statement per table.
                db.execSQL(String.format(string, it.next()));
            }
        }
    }

    private ArrayList<String> queryTableNames(SQLiteDatabase db) {
        ArrayList<String> tableNames = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(StringHelper.getString(""), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    // Two names read from the query are excluded from dropping.
                    if (!string.equals(StringHelper.getString("")) && !string.equals(StringHelper.getString(""))) {
                        tableNames.add(string);
                    }
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return tableNames;
    }
}
