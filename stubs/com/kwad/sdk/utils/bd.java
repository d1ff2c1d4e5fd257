// Stand-in for the ad SDK's device id helper (obfuscated name): no device id is read here, so every id is empty.
package com.kwad.sdk.utils;

import android.content.Context;

public final class bd {
    private bd() {
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getOaid() {
        return "";
    }

    public static String cL(Context context) {
        return "";
    }

    public static String cM(Context context) {
        return "";
    }

    public static String cN(Context context) {
        return "";
    }
}
