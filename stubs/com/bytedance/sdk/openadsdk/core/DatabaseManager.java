// Stand-in for the ad SDK's database manager: no ad data is ever stored, so its tables are empty and writes are dropped.
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private final Database database = new Database();

    public static DatabaseManager getInstance(Context context) {
        return INSTANCE;
    }

    public Database getDatabase() {
        return database;
    }

    public static class Database {
        public int delete(String table, String where, String[] whereArgs) {
            return 0;
        }

        public long insert(String table, String nullColumnHack, ContentValues values) {
            return -1;
        }

        public int update(String table, ContentValues values, String where, String[] whereArgs) {
            return 0;
        }

        /**
         * Gives null rather than a cursor, unlike Android's SQLiteDatabase.query, whose parameters
         * this method takes and which returns a cursor, so any caller that reads rows without a
         * null check fails here.
         */
        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
            return null;
        }

        public void removeByKey(String key) {
        }

        public void clearAll() {
        }

        public void clearExpired() {
        }

        public void compact() {
        }
    }
}
