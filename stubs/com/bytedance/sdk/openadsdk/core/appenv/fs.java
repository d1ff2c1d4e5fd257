// Stand-in for the ad SDK's settings-change hook fs: nothing here listens for changed settings.
package com.bytedance.sdk.openadsdk.core.appenv;

public class fs {
    public static void d() {
    }
}
