// Stand-in for the ad SDK's template widget view (DynamicBaseWidgetImp): a plain frame; no template is rendered, so none is ever made.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

public class DynamicBaseWidgetImp extends FrameLayout {
    public DynamicBaseWidgetImp(Context context) {
        super(context);
    }
}
