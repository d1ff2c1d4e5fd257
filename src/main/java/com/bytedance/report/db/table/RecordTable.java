/*
 * Stores report records, each a file path and a timestamp, on top of BaseTable. insert skips a
 * record whose path already has a row, and after each insert it runs one further statement built
 * from fixed text that names the table twice.
 */
package com.bytedance.report.db.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.app.report.db.model.ReportRecord;
import com.bytedance.app.system.LogUtils;

import java.util.HashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class RecordTable extends BaseTable<ReportRecord> {
    public RecordTable() {
        super(StringHelper.getString(""));
    }

    @Override
    public ContentValues toContentValues(ReportRecord record) {
        ContentValues values = new ContentValues();
        values.put(StringHelper.getString(""), record.path);
        // The timestamp is boxed to Long so ContentValues stores it as an integer value.
        values.put(StringHelper.getString(""), Long.valueOf(record.timestamp));
        return values;
    }

    @Override
    public HashMap<String, String> getColumns() {
        HashMap<String, String> columns = new HashMap<>();
        // Each nested putHashMapEntry call adds to columns as a side effect, and its return value
        // feeds the next call; the outermost result becomes the key of the last entry put here.
        columns.put(UiStringHelper.putHashMapEntry("", columns,
                UiStringHelper.putHashMapEntry("", columns,
                        UiStringHelper.putHashMapEntry("", columns, StringHelper.getString(""),
                                ""), ""),
                ""), StringHelper.getString(""));
        return columns;
    }

    public boolean existsRecord(SQLiteDatabase database, String path) {
        if (database == null || TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            // The path is bound as a selection argument rather than spliced into the SQL text.
            Cursor cursor = database.query(tableName, null,
                    StringHelper.getString(""), new String[]{path}, null, null, null);
            final int total = cursor.getCount();
            // The cursor is closed only on the success path; on an exception the method returns
            // false, which lets insert go ahead.
            cursor.close();
            return total > 0;
        } catch (Exception e) {
            LogUtils.logErrorThrowable(e);
        }
        return false;
    }

    @Override
    public void insert(SQLiteDatabase database, ReportRecord record) {
        // existsRecord also returns false for a null database or an empty path, so such records
        // pass through to BaseTable.insert, which skips a null database.
        if (record != null && !existsRecord(database, record.path)) {
            super.insert(database, record);
            try {
                // Runs after every non-duplicate insert attempt, whether or not the row was added;
                // with a null database the resulting NullPointerException is caught and logged.
                database.execSQL(new StringBuilder(StringHelper.getString(""))
                        .append(tableName).append(StringHelper.getString(""))
                        .append(tableName)
                        .append(StringHelper.getString("")).toString());
            } catch (Exception e) {
                LogUtils.logErrorThrowable(e);
            }
        }
    }
}
