// Stand-in for the ad SDK's settings-saved task yi.hc.d: nothing here runs after the settings are saved.
package com.bytedance.sdk.openadsdk.core.yi.hc;

public class d {
    public static void d() {
    }
}
