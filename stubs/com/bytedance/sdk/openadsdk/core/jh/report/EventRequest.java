// Stand-in for the ad SDK's report event request: the event as json.
package com.bytedance.sdk.openadsdk.core.jh.report;

import org.json.JSONObject;

public interface EventRequest {
    JSONObject toJson();
}
