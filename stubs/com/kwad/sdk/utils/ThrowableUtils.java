// Stand-in for the ad SDK's throwable helper: a throwable's stack trace as text
package com.kwad.sdk.utils;

import android.util.Log;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String describe(Throwable throwable) {
        return getStackTraceString(throwable);
    }
}
