// Stand-in for the ad SDK's CacheException: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.uo.webcache;

public class CacheException extends java.lang.RuntimeException {
    public boolean success;
    public CacheException(boolean p0) {}
    public CacheException(boolean p0, boolean p1, int p2) {}
    public CacheException(boolean p0, int p1) {}
    public CacheException() {}
}
