// Stand-in for the ad SDK's d: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.mq.d;

public class d {
    public static com.bytedance.sdk.openadsdk.core.jh.d.d d() throws org.json.JSONException { return null; }
}
