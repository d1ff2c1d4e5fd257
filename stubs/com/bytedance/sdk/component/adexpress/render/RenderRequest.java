// Stand-in for the ad SDK's RenderRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.render;

public class RenderRequest {
    public org.json.JSONObject getJson() { return null; }
    public int getOrientation() { return 0; }
    public int getRenderType() { return 0; }
    public double getWidth() { return 0; }
}
