// Stand-in for the ad SDK's ad request settings (obfuscated name tr): request kind, extra kind and extra values.
package com.bytedance.sdk.openadsdk.core.settings2;

public class tr {
    public int c;
    public int an;
    public org.json.JSONObject mq;
}
