// Stand-in for the template engine's frame view: a FrameLayout that knows the widget it shows.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class UGFrameLayout extends FrameLayout {
    private BaseWidget widget;

    public UGFrameLayout(Context context) {
        super(context);
    }

    public void bindWidget(BaseWidget widget) {
        this.widget = widget;
    }

    public BaseWidget getWidget() {
        return widget;
    }
}
