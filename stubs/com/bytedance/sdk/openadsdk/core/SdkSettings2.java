// Stand-in for the ad SDK's SdkSettings2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings2 {
    public static java.lang.Object get() { return null; }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getBridgeFunction(int p0) { return null; }
    public static java.lang.Object getFlags() { return null; }
    public java.lang.Object getInstance() { return null; }
    public static java.lang.Object instance() { return null; }
    public boolean isEnabled() { return false; }
}
