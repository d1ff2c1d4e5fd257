// Stand-in for the ad SDK's PrefsReader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge;

public class PrefsReader {
    public static com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet(java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> p0) { return null; }
}
