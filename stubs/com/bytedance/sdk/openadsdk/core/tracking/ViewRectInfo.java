// Stand-in for the ad SDK's measured view area: the largest rectangle, the one shown and how far it exceeds.
package com.bytedance.sdk.openadsdk.core.tracking;

import org.json.JSONObject;

public class ViewRectInfo {
    public final JSONObject maxRect;
    public final JSONObject actualRect;
    public final float exceedAreaRate;

    public ViewRectInfo(JSONObject maxRect, JSONObject actualRect, float exceedAreaRate) {
        this.maxRect = maxRect;
        this.actualRect = actualRect;
        this.exceedAreaRate = exceedAreaRate;
    }

    public JSONObject getMaxRectJson() {
        return maxRect;
    }

    public JSONObject getActualRectJson() {
        return actualRect;
    }

    public float getExceedAreaRate() {
        return exceedAreaRate;
    }
}
