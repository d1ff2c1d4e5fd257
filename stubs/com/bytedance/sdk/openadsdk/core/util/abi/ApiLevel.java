// Stand-in for the ad SDK's platform level checks.
package com.bytedance.sdk.openadsdk.core.util.abi;

import android.os.Build;

public class ApiLevel {
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
