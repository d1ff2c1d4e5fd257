// Stand-in for the ad SDK's JsonMerger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class JsonMerger {
    public static org.json.JSONObject mergeJson(org.json.JSONObject p0, org.json.JSONObject p1) { return null; }
}
