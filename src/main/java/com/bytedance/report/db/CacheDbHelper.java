/*
 * SQLite helper for a single-table database at version 1, opened through a PluginContext that
 * wraps the given context. onCreate builds the RecordTable schema, and onUpgrade does nothing, so
 * raising the version leaves the existing table untouched.
 */
package com.bytedance.report.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.report.db.table.RecordTable;

import app.download.core.StringHelper;

public class CacheDbHelper extends SQLiteOpenHelper {
    public CacheDbHelper(@Nullable Context context) {
        super(new com.bytedance.sdk.openadsdk.api.plugin.PluginContext(context), StringHelper.getString(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new RecordTable().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
