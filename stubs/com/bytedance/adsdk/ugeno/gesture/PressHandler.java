// Stand-in for the ad SDK's press component: raises its actions when a touch is let go where it went down.
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PressHandler extends BaseComponent {
    public float downX;
    public float downY;

    public PressHandler(Context context) {
        super(context);
    }

    @Override
    public boolean start(Object... obj) {
        if (obj == null || obj.length <= 0 || !(obj[0] instanceof MotionEvent)) {
            return false;
        }
        MotionEvent event = (MotionEvent) obj[0];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(context).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    return false;
                }
                if (listener != null && config != null) {
                    listener.onAction(renderContext, eventName, config.getAlternatives());
                }
                return true;
            default:
                return false;
        }
    }
}
