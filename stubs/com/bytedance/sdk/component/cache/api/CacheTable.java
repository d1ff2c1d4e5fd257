// Stand-in for the ad SDK's CacheTable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public interface CacheTable {
    default java.lang.String getAuxiliaryTableName() { return null; }
    default java.lang.String getContentTable() { return null; }
    default java.lang.String getContentTableName() { return null; }
    default android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context p0) { return null; }
    default java.lang.String getDefaultTable() { return null; }
    default java.lang.String getDirectTable() { return null; }
    default java.lang.String getDirectTableName() { return null; }
    default java.lang.String getLiteTable() { return null; }
    default java.lang.String getLiteTableName() { return null; }
    default java.lang.String getOptionalTableName() { return null; }
    default java.lang.String getTableStoreName() { return null; }
}
