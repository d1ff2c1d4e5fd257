// Stand-in for the ad SDK's JSON converter for logs: like EncodeUtils, the JSON is kept as it is (no cipher is applied).
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class ConvertUtils {
    public static JSONObject convert(JSONObject json) {
        return json == null ? new JSONObject() : json;
    }
}
