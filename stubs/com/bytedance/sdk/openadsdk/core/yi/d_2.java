// Stand-in for the ad SDK's device value store (obfuscated name d_2): no value is stored, so each lookup gives its default.
package com.bytedance.sdk.openadsdk.core.yi;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 d() {
        return INSTANCE;
    }

    public String d(String key, String defaultValue) {
        return defaultValue;
    }
}
