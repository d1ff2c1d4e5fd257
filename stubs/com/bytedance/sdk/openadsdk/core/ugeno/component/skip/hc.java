// Stand-in for the template's close button widget: shown once closing is allowed.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class hc extends BaseWidget<View> {
    public void c(boolean shown) {
        applyVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
