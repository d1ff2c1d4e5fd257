// Stand-in for the ad SDK's build switch c.d: this is not the build that takes the alternate store names.
package com.bytedance.sdk.openadsdk.core.c;

public class d {
    public static boolean h() {
        return false;
    }
}
