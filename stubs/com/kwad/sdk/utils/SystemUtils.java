// Stand-in for the ad SDK's system checks: the OAID lookup is not allowed, the OS counts as supported
package com.kwad.sdk.utils;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static boolean isOaidAllowed() {
        return false;
    }

    public static boolean isSupportedOs() {
        return true;
    }
}
