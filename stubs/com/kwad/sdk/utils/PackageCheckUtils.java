// Stand-in for the ad SDK's app-list permission check: reading other apps' labels is not allowed
package com.kwad.sdk.utils;

import android.content.Context;

public final class PackageCheckUtils {
    private PackageCheckUtils() {
    }

    public static boolean isAllowed(Context context, String packageName) {
        return false;
    }
}
