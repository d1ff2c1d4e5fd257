// Stand-in for the ad SDK's template widget view (DynamicBaseWidget): a plain frame; no template is rendered, so none is ever made.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

public class DynamicBaseWidget extends FrameLayout {
    public DynamicBaseWidget(Context context) {
        super(context);
    }
}
