// Stand-in for the ad SDK's StorageFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.storage;

public class StorageFactory {
    public static java.io.File getStoreFile(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.store.kv.KeyValueStore openStore(java.lang.String p0) { return null; }
}
