// Stand-in for the ad SDK's user of the h.hc settings: takes them; nothing here acts on them.
package com.bytedance.sdk.openadsdk.core.h;

public class b {
    public static void d(hc settings) {
    }
}
