// Stand-in for the ad SDK's reward page helper: how often the ad's app was opened from reward pages (none is shown here), and closing the page
package com.kwad.components.ad.reward.helper;

import android.app.Activity;
import android.content.Context;

public final class RewardAdHelper {
    private RewardAdHelper() {
    }

    public static int getShowCount() {
        return 0;
    }

    public static void finishPage(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
