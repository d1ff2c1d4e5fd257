// Stand-in for the ad SDK's ad page opener that its runtime bridge handlers call: no ad page is shown, so it opens nothing.
package com.bytedance.sdk.openadsdk.core.fs;

import android.content.Context;

public class an {
    public static void d(Context context, Object ad) {
    }

    public static void d(Context context, Object ad, boolean fromPage, Object extra) {
    }
}
