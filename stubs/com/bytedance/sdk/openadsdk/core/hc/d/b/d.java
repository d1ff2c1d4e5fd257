// Stand-in for the ad SDK's reward task of a live-room click (obfuscated name d): runs with the click's parameters.
package com.bytedance.sdk.openadsdk.core.hc.d.b;

import com.bytedance.sdk.openadsdk.core.interaction.click.b_2;

import java.util.Map;

public interface d {
    void d(Map<String, Object> params, b_2 provider);
}
