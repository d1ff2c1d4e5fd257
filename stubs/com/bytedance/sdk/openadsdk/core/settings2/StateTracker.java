// Stand-in for the ad SDK's state tracker of an ad: the states it went through, as json.
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONObject;

public class StateTracker {
    public JSONObject states = new JSONObject();

    public JSONObject toJson() {
        return states;
    }
}
