// Stand-in for the ad SDK's reader of the intent that brought an activity back (a return from an ad's app): none is tracked here.
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Intent;

public class AdStateSource {
    private static final AdStateSource INSTANCE = new AdStateSource();

    public static AdStateSource getInstance() {
        return INSTANCE;
    }

    public void handleIntent(Intent intent) {
    }
}
