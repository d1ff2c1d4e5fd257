// Stand-in for the template's countdown widget: shows the seconds left.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.widget.TextView;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class d extends BaseWidget<TextView> {
    public void d(int remaining, int current, int interval) {
        if (view != null) {
            view.setText(String.valueOf(remaining));
        }
    }
}
