// Stand-in for the ad SDK's EventMessage: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge;

public class EventMessage {
    public java.lang.Object build() { return null; }
    public static java.lang.Object builder() { return null; }
    public static java.lang.Object create() { return null; }
    public static android.util.SparseArray<java.lang.Object> obtain() { return null; }
}
