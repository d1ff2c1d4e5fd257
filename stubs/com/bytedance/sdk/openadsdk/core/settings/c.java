// Stand-in for the ad SDK's c: the defaults that the settings config hc falls back on, plain values.
package com.bytedance.sdk.openadsdk.core.settings;

public final class c {
    public static final boolean hc = false;

    public static final long d = 0L;
}
