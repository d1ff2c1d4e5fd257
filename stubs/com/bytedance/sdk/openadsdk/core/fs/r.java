// Stand-in for the ad SDK's screen-size utility: dp to pixels.
package com.bytedance.sdk.openadsdk.core.fs;

import android.content.Context;

public class r {
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
