// Stand-in for the ad log's table description: the names and statements of a table and its database.
package com.bytedance.sdk.component.adlog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface CacheTable {
    String getTableName();

    String getPrimaryKeySql();

    String getUpgradeSql();

    String getIndexSql();

    String getTriggerSql();

    String getDatabaseName();

    SQLiteDatabase getDatabase(Context context);
}
