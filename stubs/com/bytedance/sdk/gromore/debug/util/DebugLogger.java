// Stand-in for the mediation debug tool's logger: writes a reward's values to the debug log.
package com.bytedance.sdk.gromore.debug.util;

import android.util.Log;

import com.bytedance.msdk.api.reward.AdStateProvider;

public class DebugLogger {
    public static void dump(AdStateProvider reward, String tag) {
        if (reward != null) {
            Log.d("DebugLogger", tag + ": " + reward.getRewardName() + " " + reward.getAmount() + " verified=" + reward.isVerified());
        }
    }
}
