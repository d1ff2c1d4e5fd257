// Stand-in for the ad SDK's settings listener: restores the stored settings, and takes a fetched settings answer.
package com.bytedance.sdk.openadsdk.core.j;

import org.json.JSONObject;

public interface u {
    void d();

    void d(JSONObject object);

    void hc(JSONObject config);
}
