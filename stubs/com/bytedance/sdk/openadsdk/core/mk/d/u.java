// Stand-in for the ad SDK's item click listener (obfuscated name u) that it hands to the host.
package com.bytedance.sdk.openadsdk.core.mk.d;

public interface u {
    void onItemClick();
}
