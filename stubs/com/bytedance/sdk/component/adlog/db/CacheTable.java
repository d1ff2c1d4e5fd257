// Stand-in for the ad SDK's CacheTable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adlog.db;

public interface CacheTable {
    default android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context p0) { return null; }
    default java.lang.String getDatabaseName() { return null; }
    default java.lang.String getIndexSql() { return null; }
    default java.lang.String getPrimaryKeySql() { return null; }
    default java.lang.String getTableName() { return null; }
    default java.lang.String getTriggerSql() { return null; }
    default java.lang.String getUpgradeSql() { return null; }
}
