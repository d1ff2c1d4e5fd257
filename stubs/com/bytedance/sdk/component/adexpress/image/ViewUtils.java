// Stand-in for the ad SDK's view helper: whether the layout runs right to left.
package com.bytedance.sdk.component.adexpress.image;

import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static boolean isRtl(Context context) {
        return context != null
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
