// Stand-in for the ad SDK's network type helper (obfuscated name): 1 on Wi-Fi, 2 on another connection, 0 offline.
package com.kwad.sdk.utils;

import android.content.Context;

public final class an {
    private an() {
    }

    public static int cA(Context context) {
        if (NetworkUtils.isWifiConnected(context)) {
            return 1;
        }
        return NetworkUtils.isNetworkConnected(context) ? 2 : 0;
    }
}
