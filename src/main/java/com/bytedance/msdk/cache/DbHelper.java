/*
 * Creates and migrates the SDK's SQLite schema, with every SQL statement supplied by StringHelper.
 * onCreate runs two create statements. onUpgrade falls through the switch from the old version, so
 * older databases replay every later step. createTables and upgradeTables run each statement in
 * its own try, so one failing statement does not stop the next. Every failure is logged and none
 * is thrown to the caller.
 */
package com.bytedance.msdk.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginContextWrapper;

import app.download.core.StringHelper;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context, String dbName, int version) {
        // The context is wrapped in PluginContextWrapper before SQLiteOpenHelper sees it. The null
        // cursor factory gives default cursors.
        super(new PluginContextWrapper(context), dbName, null, version);
        Logger2.logVerbose(StringHelper.getString(""),
                StringHelper.getString(""));
    }

    public static String getUpgradeSqlOne() {
        return StringHelper.getString("");
    }

    public static String getUpgradeSqlTwo() {
        return StringHelper.getString("");
    }

    public static String getCreateSqlOne() {
        return StringHelper.getString("");
    }

    public static String getCreateSqlTwo() {
        return StringHelper.getString("");
    }

    /**
     * oldVersion and newVersion are ignored; the same two statements run on every call.
     */
    private void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(getUpgradeSqlOne());
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }

        try {
            db.execSQL(getUpgradeSqlTwo());
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    private void createTables(SQLiteDatabase db) {
        Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
        try {
            db.execSQL(getCreateSqlOne());
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }

        try {
            db.execSQL(getCreateSqlTwo());
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createTables(db);
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Logger2.logVerbose(StringHelper.getString(""),
                    StringHelper.getString(""));
            // The switch falls through on purpose. Old version 1 or 2 runs three migrations and
            // then the version 3 steps: six statements in all. Version 3 runs only the second
            // create statement and upgradeTables, and any other old version changes nothing. A
            // failing migration skips the rest of the switch, because those steps share the outer
            // try.
            switch (oldVersion) {
                case 1:
                case 2:
                    String migrationSqlOne = StringHelper.getString("");
                    db.execSQL(migrationSqlOne);
                    String migrationSqlTwo = StringHelper.getString("");
                    db.execSQL(migrationSqlTwo);
                    String migrationSqlThree = StringHelper.getString("");
                    db.execSQL(migrationSqlThree);
                case 3:
                    String createSql = getCreateSqlTwo();
                    db.execSQL(createSql);
                    upgradeTables(db, oldVersion, newVersion);
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
    }
}
