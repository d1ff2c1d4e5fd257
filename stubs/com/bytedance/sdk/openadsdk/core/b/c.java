// Stand-in for the ad SDK's slot list c: no slot is on it.
package com.bytedance.sdk.openadsdk.core.b;

public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public boolean h(String slotId) {
        return false;
    }
}
