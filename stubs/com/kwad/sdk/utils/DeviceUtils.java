// Stand-in for the ad SDK's device identifiers: no id is read, every id is empty
package com.kwad.sdk.utils;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getOaid() {
        return "";
    }

    public static String getAndroidId(Context context) {
        return "";
    }

    public static String getDeviceId() {
        return "";
    }

    public static String getHardwareId(Context context) {
        return "";
    }

    public static boolean isVendorOaidSupported() {
        return false;
    }

    public static String getVendorOaid() {
        return "";
    }

    public static boolean isSpecialDevice() {
        return false;
    }

    public static List<String> getSpecialPackages() {
        return Collections.emptyList();
    }
}
