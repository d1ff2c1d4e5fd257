// Stand-in for the template's skip button widget: takes the size it is given.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class d extends BaseWidget<View> {
    public void hc(int width, int height) {
        if (view != null && view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
