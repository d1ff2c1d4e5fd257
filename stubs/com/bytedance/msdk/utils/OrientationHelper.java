// Stand-in for the mediation SDK's screen orientation report of a shown ad: it is off, so no orientation is named.
package com.bytedance.msdk.utils;

import com.bytedance.msdk.api.AdInfo;

public class OrientationHelper {
    public static boolean isEnabled() {
        return false;
    }

    public static String getOrientation(AdInfo adInfo) {
        return "";
    }
}
