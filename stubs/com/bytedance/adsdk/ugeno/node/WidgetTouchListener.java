// Stand-in for the ad SDK's WidgetTouchListener: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.node;

public interface WidgetTouchListener {
    default void bindContentView(com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> p0) {}
    default void fillRenderData(org.json.JSONObject p0) {}
    default void onTouch(com.bytedance.adsdk.ugeno.view.BaseWidget p0, android.view.MotionEvent p1) {}
    default void release() {}
}
