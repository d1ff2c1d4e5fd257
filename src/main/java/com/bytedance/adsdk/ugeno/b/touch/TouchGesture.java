/*
 * Decides whether a touch sequence on a widget counts as a tap or as a long enough slide, and
 * fires an action node if it does. readConfig loads the slide distance, direction, use limit and
 * timeout from the primary node's data. onTouch records the down point. On up, or on cancel after
 * a down, it checks for a tap, then for a zero distance, then measures the slide in dp along the
 * configured direction. Touches that do not qualify, or that arrive after the limit or the
 * timeout, go to TouchTracker for replay to the root view. scheduleExpire starts the timeout.
 */
package com.bytedance.adsdk.ugeno.b.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

public class TouchGesture {
    public Context context;
    public TemplateNode data;

    /**
     * Node passed on a tap; it stays null when the four-argument constructor is used.
     */
    public TemplateNode fallbackData;
    public boolean tapEnabled;
    public boolean trackEnabled;

    /**
     * Float.MIN_VALUE marks that no down has been recorded; it is the smallest positive float, not
     * the most negative.
     */
    public float downX = Float.MIN_VALUE;
    public float downY = Float.MIN_VALUE;
    public int slideCount = 0;

    public String direction;
    public TouchTracker tracker;

    /**
     * Integer.MAX_VALUE in maxTimes and timeoutMs means unlimited: the counter is never
     * decremented and no expiry is posted.
     */
    public int maxTimes = Integer.MAX_VALUE;
    public int timeoutMs = Integer.MAX_VALUE;
    public AtomicBoolean enabled = new AtomicBoolean(true);

    public TouchGesture(Context context, TemplateNode primaryData, TemplateNode fallbackData,
                        boolean tapEnabled, boolean trackEnabled) {
        this.context = context;
        this.data = primaryData;
        this.fallbackData = fallbackData;
        this.tapEnabled = tapEnabled;
        this.trackEnabled = trackEnabled;
        readConfig();
    }

    public TouchGesture(Context context, TemplateNode data, boolean tapEnabled, boolean trackEnabled) {
        this.context = context;
        this.data = data;
        this.tapEnabled = tapEnabled;
        this.trackEnabled = trackEnabled;
        readConfig();
    }

    /**
     * The tracker is created before the null check, so replay still works when data is null and
     * the default thresholds apply.
     */
    private void readConfig() {
        if (trackEnabled) {
            tracker = new TouchTracker();
        }
        if (data == null) {
            return;
        }
        slideCount = data.getData().optInt(StringHelper.getString(""));
        direction = data.getData().optString(StringHelper.getString(""));
        maxTimes = data.getData().optInt(StringHelper.getString(""), Integer.MAX_VALUE);
        timeoutMs = data.getData().optInt(StringHelper.getString(""), Integer.MAX_VALUE);
        enabled.get();
    }

    private void executeLimited(ActionNode listener, TemplateNode node, BaseWidget config) {
        // Once the use count has run out, or the timeout has cleared enabled, the gesture is
        // replayed to the views underneath instead of firing.
        if (maxTimes <= 0) {
            track(config);
            return;
        }

        if (!enabled.get()) {
            track(config);
            return;
        }

        listener.onAction(node, config, config);
        // Example: with maxTimes 2, the listener fires twice, then maxTimes is 0 and later
        // gestures go to track.
        if (maxTimes != Integer.MAX_VALUE) {
            maxTimes--;
        }
    }

    private void track(BaseWidget widget) {
        if (tracker != null) {
            tracker.replayEvents(widget);
        }
    }

    public void scheduleExpire() {
        if (timeoutMs == Integer.MAX_VALUE) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                enabled.set(false);
            }
        }, timeoutMs);
    }

    // Returns false when the touch is a replayed one or the slide is shorter than configured.
    public boolean onTouch(ActionNode listener, BaseWidget config,
                           MotionEvent event, boolean removeWhenSatisfied) {
        if (tracker != null) {
            if (tracker.isDispatched(event)) {
                return false;
            }
            tracker.recordEvent(config, event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            // A cancel after a recorded down falls through and is judged like an up; a cancel
            // without a down is rejected.
            case MotionEvent.ACTION_CANCEL:
                if (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE) {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (tapEnabled) {
                    // Movement of at most 10 raw pixels on both axes counts as a tap; unlike the
                    // slide check below, it is not converted to dp.
                    if (Math.abs(upX - downX) <= 10 && Math.abs(upY - downY) <= 10 && listener != null) {
                        resetDownPosition();
                        listener.onAction(fallbackData, config, config);
                        return true;
                    }
                }
                // A slide distance of zero means any release that is not a tap triggers, still
                // subject to the use limit and timeout.
                if (slideCount == 0 && listener != null) {
                    resetDownPosition();
                    executeLimited(listener, data, config);
                    return true;
                }
                int offsetX = DisplayUtils.pxToDp(context, upX - downX);
                int offsetY = DisplayUtils.pxToDp(context, upY - downY);
                int trigger = 0;
                if (TextUtils.equals(direction, StringHelper.getString(""))) {
                    trigger = 0 - offsetY;
                } else if (TextUtils.equals(direction, StringHelper.getString(""))) {
                    trigger = offsetY;
                } else if (TextUtils.equals(direction, StringHelper.getString(""))) {
                    trigger = 0 - offsetX;
                } else if (TextUtils.equals(direction, StringHelper.getString(""))) {
                    trigger = offsetX;
                } else {
                    double powX = Math.pow(offsetX, 2);
                    double powY = Math.pow(offsetY, 2);
                    trigger = (int) Math.abs(Math.sqrt(powX + powY));
                }

                int destination = slideCount;
                resetDownPosition();

                // Example: with slideCount 60 and a trigger of 45 dp, the slide is too short, is
                // replayed and returns false.
                if (trigger < destination) {
                    track(config);
                    return false;
                }

                if (listener != null) {
                    executeLimited(listener, data, config);
                    return true;
                }
        }
        // Move events, and qualifying releases with a null listener, return true here.
        return true;
    }

    public void resetDownPosition() {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
    }
}
