// Stand-in for the ad SDK's view position helper
package com.kwad.sdk.ui.util;

import android.view.View;

public final class DeviceStateUtils {
    private DeviceStateUtils() {
    }

    /** The view's position on screen, or null when it is not attached. */
    public static int[] getViewLocation(View view) {
        if (view == null || view.getWindowToken() == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
