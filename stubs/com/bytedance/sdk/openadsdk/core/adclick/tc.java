// Stand-in for the ad SDK's notice shown when an ad's action can't go on (obfuscated name tc): no notice is shown.
package com.bytedance.sdk.openadsdk.core.adclick;

import android.content.Context;

public class tc {
    public static void d(Context context) {
    }
}
