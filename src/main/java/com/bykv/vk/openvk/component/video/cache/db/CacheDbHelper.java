/*
 * Opens the SQLite database behind the video cache store at schema version 3. It creates the table
 * with one statement and migrates older schemas according to the version they report.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.openadsdk.api.plugin.PluginContext;

import app.download.core.StringHelper;

public class CacheDbHelper extends SQLiteOpenHelper {

    public CacheDbHelper(Context context) {
        super(new PluginContext(context), StringHelper.getString(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringHelper.getString(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 1 two statements run, and from version 2 one runs; any other old version
        // runs one statement and then rebuilds the schema through onCreate.
        if (oldVersion == 1) {
            db.execSQL(StringHelper.getString(""));
            db.execSQL(StringHelper.getString(""));
        } else if (oldVersion == 2) {
            db.execSQL(StringHelper.getString(""));
        } else {
            db.execSQL(StringHelper.getString(""));
            onCreate(db);
        }
    }
}
