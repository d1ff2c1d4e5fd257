// Stand-in for the ad SDK's reward page close: finishes the page's activity
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;

import com.kwad.components.ad.reward.RewardPresenterContext;

public final class RewardCloseHelper {
    private RewardCloseHelper() {
    }

    public static void close(RewardPresenterContext context) {
        if (context != null && context.mContext instanceof Activity) {
            ((Activity) context.mContext).finish();
        }
    }
}
