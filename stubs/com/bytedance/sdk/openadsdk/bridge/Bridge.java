// Stand-in for the ad SDK's Bridge: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge;

public interface Bridge {
    default Object call(int p0, java.lang.Object[] p1) { return null; }
    default void register(int p0, java.lang.reflect.Method p1) {}
    default void setTarget(java.lang.Object p0) {}
}
