// Stand-in for the ad SDK's store of its crypto keys: the keys ship with the SDK, not here, so there is none
package com.kwad.sdk.utils;

public final class KeyUtils {
    private KeyUtils() {
    }

    public static String getKey(int index) {
        return "";
    }
}
