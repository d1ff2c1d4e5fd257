// Stand-in for the ad SDK's JsonCallback: fills in the JSON body of a stats event before it is sent.
package com.bytedance.sdk.openadsdk.stats.chain;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void call(JSONObject json) throws JSONException;
}
