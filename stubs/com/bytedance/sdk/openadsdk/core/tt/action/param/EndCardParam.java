// Stand-in for the ad SDK's EndCardParam: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tt.action.param;

public class EndCardParam {
    public void bind(com.bytedance.sdk.openadsdk.core.tt.action.param.EndCardParam p0) {}
}
