// Stand-in for the ad SDK's reported interaction event: where the touch fell on screen and the event's data.
package com.bytedance.sdk.openadsdk.core.settings2;

import com.bytedance.sdk.component.adexpress.InteractEvent;

import org.json.JSONObject;

public class ReportEvent extends InteractEvent {
    public float touchX;
    public float touchY;
    public JSONObject data;

    public ReportEvent(float touchX, float touchY, JSONObject data) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
