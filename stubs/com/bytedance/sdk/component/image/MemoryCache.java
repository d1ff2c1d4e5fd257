// Stand-in for the ad SDK's MemoryCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class MemoryCache {
    public java.lang.Object get(java.lang.String p0) { return null; }
}
