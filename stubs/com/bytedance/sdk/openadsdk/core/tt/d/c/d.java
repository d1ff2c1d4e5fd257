// Stand-in for the ad SDK's click-parameter check (obfuscated name d): no parameter asks to skip the block check.
package com.bytedance.sdk.openadsdk.core.tt.d.c;

import java.util.Map;

public class d {
    public static boolean d(Map<String, Object> params) {
        return false;
    }

    /** Takes the key pair the settings name: nothing here uses it. */
    public static void d(String first, String second) {
    }
}
