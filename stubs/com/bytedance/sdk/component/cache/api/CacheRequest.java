// Stand-in for the ad SDK's CacheRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.cache.api;

public class CacheRequest {
    public com.bytedance.sdk.component.cache.api.CacheRequest.CacheTable getCacheTable() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheCipher getCipher() { return null; }
    public java.lang.String getName() { return null; }
    public static android.content.Context getContext() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheRequest.Encoder getEncoder() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheTable getTable() { return null; }
    public com.bytedance.sdk.component.cache.api.CacheRequest getTag() { return null; }
    public void onResult(boolean p0, java.util.HashMap p1) {}
    public static class CacheTable {
        public android.database.sqlite.SQLiteDatabase getDatabase(java.lang.Object p0) { return null; }
    }
    public static class Encoder {
        public java.lang.String encode(java.lang.String p0) { return null; }
    }
}
