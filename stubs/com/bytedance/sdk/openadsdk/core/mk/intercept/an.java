// Stand-in for the ad SDK's interaction flag (obfuscated name): set when an interactive template is clicked.
package com.bytedance.sdk.openadsdk.core.mk.intercept;

public class an {
    public static volatile boolean c;
}
