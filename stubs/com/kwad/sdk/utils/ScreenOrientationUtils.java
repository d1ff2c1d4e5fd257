// Stand-in for the ad SDK's screen orientation check: reads the current configuration of the system resources
package com.kwad.sdk.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScreenOrientationUtils {
    private ScreenOrientationUtils() {
    }

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
