// Stand-in for the ad SDK's default value d.hc.hc: the default count is 0.
package com.bytedance.sdk.openadsdk.d.hc;

public class hc {
    public static int b() {
        return 0;
    }
}
