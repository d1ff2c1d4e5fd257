// Stand-in for the ad SDK's he_2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class he_2<T> {
    public static com.bytedance.sdk.openadsdk.core.sy.c d(com.bytedance.sdk.openadsdk.core.settings2.dc p0, java.lang.String p1) { return null; }
    public interface hc {
        void d(int code, String message, com.bytedance.sdk.openadsdk.core.sy.hc record);

        void d(com.bytedance.sdk.openadsdk.core.sy.d response, com.bytedance.sdk.openadsdk.core.sy.hc record);
    }
}
