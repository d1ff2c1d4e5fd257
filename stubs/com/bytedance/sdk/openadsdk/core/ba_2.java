// Stand-in for the ad SDK's settings-change hook ba_2: nothing here listens for changed settings.
package com.bytedance.sdk.openadsdk.core;

public class ba_2 {
    public static void b() {
    }
}
