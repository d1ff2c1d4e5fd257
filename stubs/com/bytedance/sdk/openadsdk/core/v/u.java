// Stand-in for the ad SDK's network client holder (obfuscated name): one client with plain timeouts.
package com.bytedance.sdk.openadsdk.core.v;

import com.bytedance.sdk.component.tt.d_2;

import java.util.concurrent.TimeUnit;

public class u {
    private static final u INSTANCE = new u();
    private final d_2 client = new d_2.d()
            .d(10, TimeUnit.SECONDS)
            .hc(10, TimeUnit.SECONDS)
            .b(10, TimeUnit.SECONDS)
            .d();

    public static u d() {
        return INSTANCE;
    }

    public d_2 hc() {
        return client;
    }
}
