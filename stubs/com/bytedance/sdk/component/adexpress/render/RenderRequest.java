// Stand-in for the ad SDK's dynamic render request: the template JSON to render, its width and orientation, and whether
// to render it at once (type 1) or on a worker.
package com.bytedance.sdk.component.adexpress.render;

import org.json.JSONObject;

public class RenderRequest {
    private final JSONObject json;
    private final double width;
    private final int orientation;
    private final int renderType;

    public RenderRequest(JSONObject json, double width, int orientation, int renderType) {
        this.json = json;
        this.width = width;
        this.orientation = orientation;
        this.renderType = renderType;
    }

    public JSONObject getJson() {
        return json;
    }

    public double getWidth() {
        return width;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRenderType() {
        return renderType;
    }
}
