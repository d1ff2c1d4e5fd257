/*
 * Refreshes a group of countdown, close, skip and progress widgets from one set of time values on
 * the main thread. The constructor reads initialTime, rewardTime, useReward and threshold from a
 * JSON config, and setViews, setDataView, setTimes and setSize supply the widgets and the current
 * values. start posts message 100. onMessage reposts it every 200 ms and calls updateViews, which
 * derives total, current and remaining from the fields and hands them to each widget of the
 * expected type. stop clears the handler queue, which ends the loop.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.node.e;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.hc;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.WeakHandler;

/**
 * 统一的倒计时、关闭按钮、跳过按钮控制器
 * 传入各组件后，会根据倒计时定时刷新各组件状态
 */
public class CountdownController implements WeakHandler.Callback2 {

    /**
     * Used as current in updateViews when useReward is true; otherwise totalTime is used.
     */
    public int elapsed;
    public int totalTime;
    public int interval;
    public int initialTime;
    public int rewardTime;
    /**
     * Set by a time type of 1 in the config, and cleared again by a true flag in the close data,
     * so the close data wins when both appear.
     */
    public boolean useReward;
    public int extraOffset;
    public int width;
    public int height;
    /**
     * Close is shown once current reaches this value; when the config gives none it stays 0, so
     * close shows for any current of 0 or more.
     */
    public int threshold;

    public e renderer;
    public BaseWidget dataView;
    public BaseWidget closeButton;
    public BaseWidget skipButton;

    public BaseWidget countdownView;
    public BaseWidget countdownText;
    public BaseWidget countdownBar;
    /**
     * Bound to the main looper with this as the callback, so onMessage and every widget update run
     * on the main thread.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    public CountdownController(JSONObject countdown) {
        if (countdown == null) {
            return;
        }
        JSONObject timeObj = countdown.optJSONObject(StringHelper.getString(""));
        JSONObject rewardObj = countdown.optJSONObject(StringHelper.getString(""));
        String closeData = countdown.optString(StringHelper.getString(""), "");
        if (timeObj != null) {
            JSONObject timeObj2 = timeObj.optJSONObject(StringHelper.getString(""));
            if (timeObj2 != null) {
                this.initialTime = timeObj2.optInt(StringHelper.getString(""));
            }

            int type = timeObj.optInt(StringHelper.getString(""), 0);
            int value = timeObj.optInt(StringHelper.getString(""), 0);
            if (type == 1) {
                this.rewardTime = value;
                this.useReward = true;
            }
        }
        if (rewardObj != null) {
            int showType = rewardObj.optInt(StringHelper.getString(""), 0);
            // The key read for threshold depends on whether showType equals 8; a missing key gives
            // 0.
            this.threshold = rewardObj.optInt(StringHelper.getString(showType == 8
                    ? "" : ""), 0);

        }
        // closeData is JSON text parsed here; malformed text throws JSONException, which is
        // ignored, leaving useReward as the time object set it.
        if (!TextUtils.isEmpty(closeData)) {
            try {
                JSONObject close = new JSONObject(closeData);
                if (close.optBoolean(StringHelper.getString(""), false)) {
                    this.useReward = false;
                }
            } catch (JSONException ignore) {
            }
        }
    }

    public void setViews(BaseWidget countdownView, BaseWidget closeView, BaseWidget countdownBar,
                                 BaseWidget countdownText, BaseWidget skipView) {
        this.countdownView = countdownView;
        this.closeButton = closeView;
        this.countdownBar = countdownBar;
        this.countdownText = countdownText;
        this.skipButton = skipView;
    }

    public void setDataView(e renderer, BaseWidget dataView) {
        this.renderer = renderer;
        this.dataView = dataView;

    }

    /**
     * 设置时间
     */
    public void setTimes(int totalTime, int elapsed, int extraOffset, int interval) {
        this.totalTime = totalTime;
        this.elapsed = elapsed;
        this.extraOffset = extraOffset;
        this.interval = interval;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start() {

        // Nothing is posted when countdownView, closeButton, countdownBar and skipButton are all
        // null; countdownText alone does not start the loop.
        if (!hasViews()) {
            return;
        }
        handler.sendEmptyMessage(100);
    }

    public void stop() {
        // The null token removes every pending message and callback, including the next 100, so
        // updates stop until start is called again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 100) {
            // The next tick is queued before updateViews runs, at a fixed 200 ms that does not
            // depend on the interval field.
            handler.sendEmptyMessageDelayed(100, 200);
            updateViews();
        }
    }

    private boolean hasViews() {
        return countdownView != null || closeButton != null || countdownBar != null || skipButton != null;
    }

    private void updateViews() {
        // useReward 时使用 rewardTime 作为总时长
        int total = useReward ? rewardTime : initialTime;
        // Example: useReward true, rewardTime 30, elapsed 12 and extraOffset 3 give current 15 and
        // remaining 15, and with threshold 10 showClose is true; useReward false, initialTime 5
        // and totalTime 7 give remaining 0, so showClose is true whatever the threshold.
        int current = useReward ? elapsed : totalTime;
        // 把当前进度同步给 dataView
        if (renderer != null && dataView != null) {
            // dataView receives current before extraOffset is added, while the widgets below
            // receive the offset value.
            renderer.d(dataView, StringHelper.getString(""), Integer.valueOf(current));
        }

        current += extraOffset;

        int remaining = Math.max(0, total - current);
        boolean showClose = current >= threshold || remaining == 0;

        // The instanceof checks also skip null fields, so any widget not passed to setViews is
        // left alone.
        if (countdownView instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.d) {
            countdownView.applyVisibility(0);
            ((com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.d) countdownView).d(remaining, current, interval);
        }
        if (closeButton instanceof hc) {
            ((hc) closeButton).c(showClose);
        }

        if (countdownBar instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.hc) {
            ((com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.hc) countdownBar).d(total, current, remaining, showClose);
        }
        if (countdownText instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.b) {
            ((com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.b) countdownText).d(remaining, current, interval);
        }

        if (countdownBar instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.hc) {
            ((com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.hc) countdownBar).d(total, current, remaining, showClose);
        }

        // The skip button receives only the size from setSize, not any time value.
        if (skipButton instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.skip.d) {
            ((com.bytedance.sdk.openadsdk.core.ugeno.component.skip.d) skipButton).hc(width, height);
        }
    }
}
