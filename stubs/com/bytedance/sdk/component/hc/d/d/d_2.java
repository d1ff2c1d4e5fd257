// Stand-in for the ad SDK's network switch d_2: keeps whether the settings turned it on.
package com.bytedance.sdk.component.hc.d.d;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private volatile boolean enabled;

    public static d_2 d() {
        return INSTANCE;
    }

    public void d(boolean enabled) {
        this.enabled = enabled;
    }
}
