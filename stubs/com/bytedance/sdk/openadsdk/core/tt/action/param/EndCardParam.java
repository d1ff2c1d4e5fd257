// Stand-in for the ad SDK's end-card parameter: the end card binds its parameters to it; it holds the last one bound.
package com.bytedance.sdk.openadsdk.core.tt.action.param;

public class EndCardParam {
    private EndCardParam bound;

    public void bind(EndCardParam param) {
        this.bound = param;
    }
}
