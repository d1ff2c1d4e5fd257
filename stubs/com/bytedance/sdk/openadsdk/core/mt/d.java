// Stand-in for the ad SDK's settings-applied hook mt.d: nothing here acts on the applied settings.
package com.bytedance.sdk.openadsdk.core.mt;

import android.content.Context;

public class d {
    private static final d INSTANCE = new d();

    public static d d() {
        return INSTANCE;
    }

    public void d(Context context) {
    }
}
