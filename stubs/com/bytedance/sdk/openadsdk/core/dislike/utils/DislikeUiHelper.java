// Stand-in for the ad SDK's dislike-dialog UI helper: converts sizes from dp to pixels of the given context.
package com.bytedance.sdk.openadsdk.core.dislike.utils;

import android.content.Context;

public class DislikeUiHelper {
    private static final DislikeUiHelper INSTANCE = new DislikeUiHelper();

    public static DislikeUiHelper getInstance() {
        return INSTANCE;
    }

    public float dpToPx(Context context, float dp) {
        if (context == null) {
            return dp;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
