// Stand-in for the ad SDK's template touch receiver: told of each touch on a template's widget.
package com.bytedance.adsdk.ugeno.node;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public interface TouchListener {
    void onTouch(BaseWidget widget, MotionEvent event);
}
