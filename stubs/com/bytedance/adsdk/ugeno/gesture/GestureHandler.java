// Stand-in for the ad SDK's gesture component of the gesture scheme: raises its actions as soon as it is started.
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;

public class GestureHandler extends BaseComponent {
    public GestureHandler(Context context) {
        super(context);
    }

    @Override
    public boolean start(Object... obj) {
        if (listener == null || config == null) {
            return false;
        }
        listener.onAction(renderContext, eventName, config.getAlternatives());
        return true;
    }
}
