// Stand-in for the ad SDK's UrlUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class UrlUtils {
    public static boolean isValidUrl(java.lang.String p0) { return false; }
}
