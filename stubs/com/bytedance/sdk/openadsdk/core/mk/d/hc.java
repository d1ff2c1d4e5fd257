// Stand-in for the ad SDK's click callback (obfuscated name hc): told when the click goes on, and whether loading goes on.
package com.bytedance.sdk.openadsdk.core.mk.d;

public interface hc {
    void d();

    void d(boolean keepLoading);
}
