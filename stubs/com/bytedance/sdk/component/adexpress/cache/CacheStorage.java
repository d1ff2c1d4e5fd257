// Stand-in for the ad SDK's CacheStorage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.cache;

public class CacheStorage {
    public static java.io.File getRootDir() { return null; }
}
