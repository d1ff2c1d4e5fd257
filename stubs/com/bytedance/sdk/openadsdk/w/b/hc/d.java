// Stand-in for the ad SDK's mediation error model: what a failed mediated load reports, its code and message.
package com.bytedance.sdk.openadsdk.w.b.hc;

public class d {
    public int code;
    public String message;

    public int d() {
        return code;
    }

    public String hc() {
        return message;
    }
}
