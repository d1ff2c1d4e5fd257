// Stand-in for the ad SDK's flowing-light button text: a plain text view, without the moving highlight.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.widget.TextView;

public class FlowLightView extends TextView {
    public FlowLightView(Context context) {
        super(context);
    }
}
