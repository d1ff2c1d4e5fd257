/*
 * Recognizes a swipe when the finger lifts. ACTION_DOWN stores the start point; ACTION_UP or
 * ACTION_CANCEL converts the offsets to dp, reduces them to one distance chosen by the direction
 * string, and compares it with swipeThreshold. A passing swipe goes through dispatchWithLimit,
 * which fires the listener while uses remain and the component is enabled. A failing or blocked
 * swipe replays the events a TouchTracker recorded, and that tracker exists only when the widget
 * reports its data flag.
 */
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.b.touch.TouchTracker;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.adsdk.ugeno.parse.NumberParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

/**
 * Slide组件
 * 按配置的方向和阈值判断滑动距离，满足条件时触发事件
 */
public class SlideComponent extends BaseComponent {

    public float downX , downY; // 记录 down 事件的坐标
    public String direction;  // 滑动方向
    public int swipeThreshold = 0; //滑动阀值
    /**
     * Integer.MAX_VALUE means unlimited and is never decremented; a configured 0 means the action
     * never fires.
     */
    public int remainingTimes = Integer.MAX_VALUE; // 剩余次数限制
    public int timeoutMs = Integer.MAX_VALUE; // 超时时间,单位毫秒，默认不限制
    /**
     * Only checkTimeout writes this, and only to false, so once disabled the component stays
     * disabled.
     */
    public AtomicBoolean enabled = new AtomicBoolean(true); // 是否可触发
    public TouchTracker touchInterceptor; // 触摸事件拦截器

    public SlideComponent(Context context) {
        super(context);
        direction = StringHelper.getString("");
    }

    /**
     * 处理滑动事件
     * 根据滑动的方向，判断是否满足条件
     * 满足条件则触发事件
     */
    private boolean handleTouch(BaseWidget renderContext, MotionEvent event) {

        if (touchInterceptor != null) {
            // Events the tracker reports as dispatched are neither recorded nor handled, and the
            // method returns false for them.
            if (touchInterceptor.isDispatched(event)) return false; // 直接返回false，不再处理
            touchInterceptor.recordEvent(renderContext,event);  // 记录事件
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int distance = 0;
                float currentX = event.getX();
                float currentY = event.getY();

                // A threshold of 0 fires on any release, including a cancel, without computing a
                // distance.
                if (swipeThreshold == 0 && listener != null) {
                        dispatchWithLimit(renderContext);
                    return true;
                }

                int distanceX = DisplayUtils.pxToDp(context, currentX - downX);
                int distanceY = DisplayUtils.pxToDp(context, currentY - downY);
                // 根据方向字符串确定取哪个分量作为滑动距离
                int directionIndex = -1;
                // Maps the direction string to an index by hash and then equals; index 4 and
                // unrecognized strings both fall to the default straight-line distance below.
                switch (direction.hashCode()) {
                    case 3739:
                        if (direction.equals(StringHelper.getString(""))) {
                            directionIndex = 0;
                        }
                        break;
                    case 96673:
                        if (direction.equals(StringHelper.getString(""))) {
                            directionIndex = 4;
                        }
                        break;
                    case 3089570:
                        if (direction.equals(StringHelper.getString(""))) {
                            directionIndex = 1;
                        }
                        break;
                    case 3317767:
                        if (direction.equals(StringHelper.getString(""))) {
                            directionIndex = 2;
                        }
                        break;
                    case 108511772:
                        if (direction.equals(StringHelper.getString(""))) {
                            directionIndex = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Directional cases keep the sign, so a swipe the opposite way gives a negative
                // distance that never meets a positive threshold; the default case gives, for dx
                // 30 and dy 40 dp, a distance of 50.
                switch (directionIndex) {
                    case 0: // Y 方向反向位移
                        distance = -distanceY;
                        break;
                    case 1: // Y 方向位移
                        distance = distanceY;
                        break;
                    case 2: // X 方向反向位移
                        distance = -distanceX;
                        break;
                    case 3: // X 方向位移
                        distance = distanceX;
                        break;
                    default:
                        // 计算两点之间的距离
                        distance = (int) Math.abs(Math.sqrt( Math.pow(distanceX, 2) + Math.pow(distanceY, 2)));
                        break;
                }
                // When no tracker exists, the replay does nothing and the touch is simply reported
                // as unhandled.
                if (distance < swipeThreshold) {
                    dispatch(renderContext); //不满足条件，事件重新分发
                    return false;
                } else {

                    if (listener != null) {
                        // The start point is reset only on success; with no listener the case
                        // breaks and returns true without firing.
                        downX = 0.0f;
                        downY = 0.0f;

                        dispatchWithLimit(renderContext);
                        return true;

                    }

                }
                break;
            default:
                break;
        }

        return true;
    }


    /**
     * 带次数和超时判断的分发逻辑
     *
     * @param renderContext 渲染上下文
     */
    private void dispatchWithLimit(BaseWidget renderContext) {

        // 次数已用完，释放原触摸事件
        if (remainingTimes <= 0) {
            // Exhausted uses or a disabled component turn a passing swipe into a replay, as if it
            // had failed, although handleTouch still returns true.
            dispatch(renderContext);
            return;
        }

        // 已经失效，释放原触摸事件
        if (!enabled.get()) {
            dispatch(renderContext);
            return;
        }

        // 触发消息
        listener.onAction(renderContext, eventName, config.getAlternatives());

        // 更新剩余次数
        if (remainingTimes != Integer.MAX_VALUE) {
            // E.g. a configured count of 2 fires twice, and the third passing swipe is replayed
            // instead.
            remainingTimes--;
        }
    }

    /**
     * 检查是否超时
     */
    private void checkTimeout() {

        if (timeoutMs == Integer.MAX_VALUE) return;
        if (renderContext == null) return;

        // 超时检查
        long currentTime = System.currentTimeMillis();
        // Elapsed time is measured from the widget's last update; e.g. a timeout of 3000 ms and a
        // touch 3500 ms after that update disables the component.
        long elapsed = currentTime - renderContext.getLastUpdateTime();
        if (elapsed >= timeoutMs) {
            enabled.set(false);
        }
    }

    /**
     * 不满足条件时需要重新分配事件
     */
    private void dispatch(BaseWidget renderContext) {
        if (touchInterceptor != null) {
            touchInterceptor.replayEvents(renderContext);
        }
    }

    @Override
    public boolean start(Object... obj) {
        if (obj == null || obj.length <= 0) return false;


        if (params != null) {
            direction = TextUtils.isEmpty(params.get(StringHelper.getString(""))) ?
                    StringHelper.getString("") : params.get(StringHelper.getString(""));

            swipeThreshold = NumberParser.parseInt(params.get(StringHelper.getString("")), 0);
            // Uses and timeout are read only while still at the MAX_VALUE sentinel, so the
            // decremented count survives later start calls.
            if (remainingTimes == Integer.MAX_VALUE) {
                remainingTimes = NumberParser.parseInt(params.get(StringHelper.getString("")), Integer.MAX_VALUE);
            }

            if (timeoutMs == Integer.MAX_VALUE) {
                timeoutMs = NumberParser.parseInt(params.get(StringHelper.getString("")), Integer.MAX_VALUE);
            }

            enabled.get();
        }

        // The tracker is created once, on the first start that sees the data flag, and kept
        // afterwards.
        if (renderContext != null && renderContext.isDataFlag()) {
            if (touchInterceptor == null) {
                touchInterceptor = new TouchTracker(); // 创建触摸拦截器
            }
        }

        MotionEvent ev = (MotionEvent) obj[0];

        // 超时检查
        checkTimeout();

        // checkTimeout has just run, so the touch that crosses the timeout is already treated as
        // disabled.
        return handleTouch(renderContext,ev);
    }

}
