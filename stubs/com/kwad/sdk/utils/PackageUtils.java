// Stand-in for the ad SDK's package manager helper
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return context != null && packageName != null && !packageName.isEmpty() && getPackageInfo(context, packageName, 0) != null;
    }
}
