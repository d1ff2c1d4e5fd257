// Stand-in for the ad SDK's CacheFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class CacheFactory {
    public static java.lang.Object get(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getStore(java.lang.Object p0) { return null; }
    public static java.lang.Object getStore(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.storage.kv.KvStorage obtain(java.lang.String p0) { return null; }
}
