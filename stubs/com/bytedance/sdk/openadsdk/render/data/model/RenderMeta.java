// Stand-in for the ad SDK's render record of an ad.
package com.bytedance.sdk.openadsdk.render.data.model;

public class RenderMeta {
    public String components;

    public String getComponents() {
        return components;
    }
}
