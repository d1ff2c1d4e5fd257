/*
 * Base for one table that builds its table-creation statement from the subclass's column map and
 * inserts rows converted by toContentValues. Errors in either step are logged and swallowed, so
 * the caller is never told that a create or an insert failed.
 */
package com.bytedance.report.db.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.app.system.LogUtils;
import com.bytedance.sdk.component.utils.mq;

import java.util.HashMap;

import app.download.core.StringHelper;

public abstract class BaseTable<T> {
    public final String createPrefix = StringHelper.getString("");
    public final String tableName;

    public BaseTable(String tableName) {
        this.tableName = tableName;
    }

    public abstract ContentValues toContentValues(T obj);

    public abstract HashMap<String, String> getColumns();

    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder();
            // The statement is fixed head text, the table name, fixed opening text, then one "name
            // type" pair per column, each followed by a separator.
            builder.append(StringHelper.getString("")).append(tableName).append(StringHelper.getString(""));
            HashMap<String, String> columnsMap = getColumns();
            if (columnsMap != null) {
                // HashMap iteration order is unspecified, so the column order in the table need
                // not match the order the subclass put them in.
                for (String column : columnsMap.keySet()) {
                    builder.append(column).append(" ").append(columnsMap.get(column)).append(StringHelper.getString(""));
                }
                // drop the trailing separator
                builder.delete(builder.length() - 1, builder.length());
                // Deleting one character assumes each separator is a single character and at least
                // one column exists; with an empty map it cuts the last character of the header
                // instead.
                builder.append(StringHelper.getString(""));

                // A null map skips execSQL entirely, so no table is created.
                db.execSQL(builder.toString());
            }

        } catch (Exception e) {
            mq.d(e);
        }
    }

    public void insert(SQLiteDatabase database, T record) {
        if (database != null && record != null) {
            try {
                // SQLiteDatabase.insert reports most failures by returning -1 rather than
                // throwing, so the catch mainly sees exceptions from toContentValues.
                database.insert(tableName, null, toContentValues(record));
            } catch (Exception e) {
                LogUtils.logErrorThrowable(e);
            }
        }
    }
}
