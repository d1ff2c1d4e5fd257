// Stand-in for the ad SDK's ad material: no ad is loaded, so it carries no render settings.
package com.bytedance.sdk.openadsdk.core.sy;

public class dc {
    public q uf() {
        return null;
    }

    public nv nx() {
        return null;
    }
}
