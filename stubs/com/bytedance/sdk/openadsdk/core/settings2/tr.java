// Stand-in for the ad SDK's tr: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.settings2;

public class tr {
    public static org.json.JSONObject an;
    public static com.bytedance.sdk.openadsdk.mediation.init.d.hc.d.d c;
    public int mq;
}
