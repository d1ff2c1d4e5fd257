// Stand-in for the ad SDK's JsonParser: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress;

public class JsonParser {
    public static org.json.JSONObject parseJson(java.lang.String p0) { return null; }
}
