// Stand-in for the ad SDK's template dimension parser: a template's dp value in pixels.
package com.bytedance.adsdk.ugeno.parse;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

public class DensityUtil {
    public static float parseDimension(Context context, String value) {
        return DisplayUtils.dpToPx(context, NumberParser.parseFloat(value, 0f));
    }

    public static float dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
