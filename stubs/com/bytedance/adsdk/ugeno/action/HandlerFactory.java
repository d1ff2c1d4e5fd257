// Stand-in for the ad SDK's gesture component factory: makes the component of one gesture type.
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.gesture.BaseComponent;

public abstract class HandlerFactory {
    public final String type;

    public HandlerFactory(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public abstract BaseComponent create(Context context);
}
