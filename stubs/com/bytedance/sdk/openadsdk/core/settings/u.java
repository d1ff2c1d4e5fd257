// Stand-in for the ad SDK's settings listener (obfuscated name u): told when a settings fetch fails, handed the raw
// response data and then the settings to apply.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public interface u {
    void d();

    void d(JSONObject data);

    void hc(JSONObject settings);
}
