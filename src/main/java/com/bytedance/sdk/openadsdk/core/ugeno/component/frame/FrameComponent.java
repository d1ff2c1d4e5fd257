/*
 * A frame-layout container whose view is a UGFrameLayout bound back to this widget, and which can
 * reveal named widgets when a playback timer reaches configured times. dispatchFrameEvents reads
 * an array of entries from the template node stored under property key 12. It scales each entry's
 * time by 1000 and clamps it to the video length. When the scaled time equals the current timer
 * value and the entry's event string matches, it looks the target up by name from the root widget
 * and makes it visible.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.view.ViewContainer;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class FrameComponent extends ViewContainer<UGFrameLayout> {
    public FrameComponent(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        return createLayout();
    }


    //到达配置的时间点时显示对应组件
    public void dispatchFrameEvents(long timerLength, long videoLength) {
        // Nothing happens unless property 12 exists, its node and data are non-null, and the array
        // holds at least one entry.
        if (hasProperty(12)) {
            TemplateNode node = properties.get(12);
            if (node == null) {
                return;
            }
            JSONObject nodeData = node.getData();
            if (nodeData == null) {
                return;
            }
            nodeData.optString(StringHelper.getString(""));
            JSONArray propertyArray = nodeData.optJSONArray(StringHelper.getString(""));
            if (propertyArray == null || propertyArray.length() <= 0) {
                return;
            }
            for (int i = 0; i < propertyArray.length(); i++) {
                JSONObject property = propertyArray.optJSONObject(i);
                if (property == null) {
                    continue;
                }
                String event = property.optString(StringHelper.getString(""));
                // Example: a configured time of 3 becomes 3000; with a videoLength of 2500 it is
                // clamped to 2500, so the entry fires only when timerLength is exactly 2500.
                int time = property.optInt(StringHelper.getString("")) * 1000;
                if (time > videoLength) {
                    time = (int) videoLength;
                }
                // The test is equality, not greater-or-equal, so an entry fires only on a call
                // whose timerLength hits its time exactly; a call sequence that skips over that
                // value never shows the target.
                if (timerLength == time && TextUtils.equals(event, StringHelper.getString(""))) {
                    BaseWidget rootWidget = findRootWidget(this);
                    String targetName = property.optString(StringHelper.getString(""));
                    if (rootWidget != null) {
                        rootWidget.findByName(targetName).applyVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @Override
    public void render() {
        super.render();
    }


    /**
     * createView delegates here, so the view is always a UGFrameLayout already bound to this
     * widget.
     */
    public UGFrameLayout createLayout() {
        UGFrameLayout layout = new UGFrameLayout(context);
        layout.bindWidget(this);
        return layout;
    }

}
