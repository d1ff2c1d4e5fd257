// Stand-in for the template's countdown bar widget: shows the time passed out of the total.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.widget.ProgressBar;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class hc extends BaseWidget<ProgressBar> {
    public void d(int total, int current, int remaining, boolean closeShown) {
        if (view != null) {
            view.setMax(total);
            view.setProgress(Math.min(current, total));
        }
    }
}
