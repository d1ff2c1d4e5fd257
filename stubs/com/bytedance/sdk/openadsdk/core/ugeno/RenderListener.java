// Stand-in for the ad SDK's RenderListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class RenderListener {
    public void onLoaded(java.lang.String p0) {}
}
