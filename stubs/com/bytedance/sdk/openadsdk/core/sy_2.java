// Stand-in for the ad SDK's start-up state (obfuscated name sy_2): told when a settings fetch ends; nothing waits on it
// here, and no start forces a settings request.
package com.bytedance.sdk.openadsdk.core;

public class sy_2 {
    public static volatile boolean d_4;

    public static void d() {
    }

    public static void hc() {
    }
}
