// Stand-in for the ad SDK's app helper
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppUtils {
    private AppUtils() {
    }

    // The suffix of the app key the SDK was registered with; the host registers none here.
    public static String getAppSuffix(Context context) {
        return "";
    }
}
