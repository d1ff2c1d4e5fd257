// Stand-in for the ad SDK's swipe guide touch listener: a finger moved at least the given distance triggers, a shorter touch cancels.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    public final Context context;
    public final Callback callback;
    public final int distance;
    public float startX;
    public float startY;

    public GestureTouchListener(Context context, Callback callback, int distance) {
        this.context = context;
        this.callback = callback;
        this.distance = distance;
    }

    public interface Callback {
        void onTrigger();

        void onCancel();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - startX;
                float dy = event.getY() - startY;
                if (callback != null) {
                    if (Math.hypot(dx, dy) >= distance) {
                        callback.onTrigger();
                    } else {
                        callback.onCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
