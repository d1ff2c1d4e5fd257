// Stand-in for the ad SDK's c: a video event that writes its own values into the event's JSON.
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

public interface c {
    void a_(JSONObject json);
}
