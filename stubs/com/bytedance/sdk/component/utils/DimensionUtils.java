// Stand-in for the ad SDK's dimension helper: dp to whole pixels, as the express DisplayUtils rounds them.
package com.bytedance.sdk.component.utils;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

public class DimensionUtils {
    public static int dp2px(Context context, float dp) {
        return (int) DisplayUtils.dpToPx(context, dp);
    }
}
