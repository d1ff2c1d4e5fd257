// Stand-in for the ad SDK's store factory s: each named store is the host's preferences of that name; the shared
// slot store is not in use (mode 0).
package com.bytedance.sdk.openadsdk.core.appenv;

public class s {
    public static com.bytedance.sdk.component.c.d.hc d(String name) {
        return new com.bytedance.sdk.component.c.d.hc(name);
    }

    public static int hc() {
        return 0;
    }
}
