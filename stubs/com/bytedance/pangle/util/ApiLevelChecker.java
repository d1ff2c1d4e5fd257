// Stand-in for the plug-in framework's API level tests.
package com.bytedance.pangle.util;

import android.os.Build;

public class ApiLevelChecker {
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 7 and later, where a class loader's search path can be extended. */
    public static boolean isHighApiLevel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
