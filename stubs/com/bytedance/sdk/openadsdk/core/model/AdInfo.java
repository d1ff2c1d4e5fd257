// Stand-in for the ad SDK's ad description: no ad is loaded, so it has no live info and no source type.
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
    public Object getLiveInfo() {
        return null;
    }

    public int getSourceType() {
        return -1;
    }
}
