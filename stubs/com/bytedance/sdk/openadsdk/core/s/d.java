// Stand-in for the ad SDK's s.d (obfuscated name): told that new settings were applied; nothing here depends on them.
package com.bytedance.sdk.openadsdk.core.s;

public class d {
    public static void hc() {
    }
}
