// Stand-in for the ad SDK's code-built layout: makes its view tree for a context.
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;

public interface LayoutCreator {
    View createView(Context context);
}
