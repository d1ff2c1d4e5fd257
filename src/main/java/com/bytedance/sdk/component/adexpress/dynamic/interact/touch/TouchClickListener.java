/*
 * Turns a touch gesture into an interaction callback by recording where the finger went down and
 * where it was lifted. On release it either calls the callback at once or, when forceCallback is
 * set, only after the finger has moved more than a slop measured in dp.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import app.download.core.StringHelper;

public class TouchClickListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    /**
     * Threshold in dp, not pixels: it is compared with the pixel distance after pxToDp converts
     * it.
     */
    public final int touchSlop = 10;
    public final InteractCallback listener;
    public final boolean forceCallback;

    public TouchClickListener(InteractCallback listener, boolean forceCallback) {
        this.listener = listener;
        this.forceCallback = forceCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                StringHelper.getString("");
                StringHelper.getString("");
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                StringHelper.getString("");
                StringHelper.getString("");
                // With forceCallback off and a listener set, this block is skipped and any tap
                // fires onInteract at once. Otherwise the finger must travel more than touchSlop
                // (10 dp): e.g. 30 px right and 40 px down gives 50 px, which fires only if it
                // converts to more than 10 dp.
                if (forceCallback || listener == null) {
                    float deltaX = upX - downX;
                    float deltaY = upY - downY;
                    // 计算两点之间的距离
                    float distancePx = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                    // 转换为dp
                    StringHelper.getString("");
                    float displayValue = DisplayUtils.pxToDp(AdConfig.getContext(), Math.abs(distancePx));
                    StringHelper.getString("");
                    StringHelper.getString("");
                    StringHelper.getString("");
                    // 移动距离未超过阈值时不回调
                    if (!(displayValue > touchSlop)) {
                        break;
                    }
                    // A null listener is never called, even when the movement is long enough.
                    if (listener == null) break;
                }
                listener.onInteract();
                break;
            default:
                break;
        }

        // Returning true for every action consumes the gesture, which is what lets this listener
        // receive the ACTION_UP that follows ACTION_DOWN.
        return true;
    }
}
