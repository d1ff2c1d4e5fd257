/*
 * Renders a template view that waits for one touch gesture, hides a named gesture-animation widget
 * on press, and reports a single click event built from that press and its release. fillRenderData
 * registers the instance as the root widget's touch listener and adds an adapted ad height to the
 * render data, and bindContentView locates the animation widget. onTouch records the down position
 * and time, then on release passes them with the up position to reportClick. reportClick sets
 * reported, so every later touch is ignored. release also hides and stops the animation.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.adsdk.ugeno.node.TouchListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AdAdaptionUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.multipro.state.AdStateRecord;
import com.bytedance.sdk.openadsdk.core.settings2.AdLayoutInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.stats.PageTimer;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class TouchTrackingView extends BaseUgenoRender implements TouchListener {

    /**
     * Raw screen coordinates and time captured on ACTION_DOWN, later combined with the up position
     * in reportClick.
     */
    public float downRawX;
    public float downRawY;
    public long downTime;
    public float upRawX;
    public float upRawY;

    /**
     * Becomes true after the first release. From then on onTouch ignores every event, so one
     * instance reports at most once.
     */
    public boolean reported;

    public BaseWidget contentView;

    public TouchTrackingView(Activity activity, ViewGroup viewGroup, PageTimer pageTimer, AdModel adModel, String str, int type, AdStateRecord adStateRecord) {
        super(activity, viewGroup, pageTimer, adModel, str, type, adStateRecord);
    }

    @Override
    public void release() {
        super.release();
        hideAndCancelAnimation();
    }

    @Override
    public void bindContentView(BaseWidget<View> widget) {
        // May be null if no widget matches the name, and hideAndCancelAnimation checks for that.
        contentView = widget.findByName(StringHelper.getString(""));
    }

    @Override
    public void onTouch(BaseWidget widget, MotionEvent event) {
        if (event == null) {
            return;
        }
        if (reported) {
            return;
        }
        // Only press and release are handled, so move and cancel events pass through without
        // effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 在用户按下之后会触发这个回调
                downTime = event.getDownTime();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // 隐藏手势动画
                hideAndCancelAnimation();
                break;
            case MotionEvent.ACTION_UP:
                // 在用户离开屏幕时会被回调
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                // 上报点击事件
                reportClick(event);
                break;
        }
    }

    private void hideAndCancelAnimation() {
        if (contentView != null) {
            // 隐藏手势动画
            contentView.applyVisibility(View.GONE);
            // Hiding the widget is not enough on its own, so any animation attached to its view is
            // also cancelled.
            View animationView = contentView.getView();
            if (animationView != null) {
                Animation animation = animationView.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }

    /**
     * 上报点击事件
     *
     * @param event 手势事件，包含点击横竖坐标
     */
    private void reportClick(MotionEvent event) {
        if (!reported) {
            // Packs the recorded down coordinates and time, the up coordinates, this event's time,
            // tool type and device id, the extra JSON, a layout mode of 1 or 2 from the settings
            // switch, and three display density values into the layout info sent with the event.
            AdLayoutInfo adLayoutInfo = new AdLayoutInfo.AdLayoutInfoBuilder()
                    .setWidthScale(downRawX)
                    .setHeightScale(downRawY)
                    .setRotationX(upRawX)
                    .setRotationY(upRawY)
                    .setStartTime(downTime)
                    .setEndTime(event.getEventTime())
                    .setClickType(event.getToolType(0))
                    .setPressType(event.getDeviceId())
                    .setExtraJson(extraJson)
                    .setLayoutMode(SdkSettings2.getInstance().isEnabled() ? 1 : 2)
                    .setClickCount(ViewUtils.getDensityDpi(SdkContext.getContext()))
                    .setRatio(ViewUtils.getDensity(SdkContext.getContext()))
                    .setPressWidth(ViewUtils.getScaledDensity(SdkContext.getContext())).build();
            EventLogger.reportFullAdEvent(StringHelper.getString(""), adModel, adLayoutInfo, tag, true, null, -1, false);
        }
        // The flag is set outside the guard, so it alone decides whether later touches are
        // suppressed.
        reported = true;
    }

    @Override
    public void fillRenderData(JSONObject jSONObject) {
        // 添加点击事件监听
        rootWidget.setTouchListener((TouchListener) this);
        try {
            jSONObject.put(StringHelper.getString(""), StringHelper.getString(""));
            jSONObject.put(StringHelper.getString(""), getAdHeightPx());
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    private int getAdHeightPx() {
        int adaption = AdAdaptionUtils.getAdaptionPercent(adModel);
        // Scales the ad height by the adaption percent and truncates toward zero. For example, a
        // height of 333 at 50 percent gives 166.5, returned as 166.
        return (int) (adModel.getAdHeight() * adaption / 100d);
    }
}
