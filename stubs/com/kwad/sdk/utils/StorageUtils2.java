// Stand-in for the ad SDK's device storage and settings helper
package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class StorageUtils2 {
    private StorageUtils2() {
    }

    public static long getTotalMemory(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    // The web view text zoom the SDK stored; none is stored here, so the default.
    public static int getTextZoom(Context context) {
        return 100;
    }

    // The app tag the SDK stored; none is stored here.
    public static String getAppTag() {
        return "";
    }

    // Packages the SDK stored from earlier ad installs; none here.
    public static List<String> getStoredPackages(Context context) {
        return new ArrayList<>();
    }
}
