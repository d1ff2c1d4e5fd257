// Stand-in for the ad SDK's EventBuilder, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import org.json.JSONObject;

/** The app id, extras, payload and tag of a download event that the bridge hands to the host. */
public class EventBuilder {
    public String appId;
    public JSONObject extras;
    public JSONObject payload;
    public String tag;

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public EventBuilder setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public EventBuilder setPayload(JSONObject payload) {
        this.payload = payload;
        return this;
    }

    public EventBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
