// Stand-in for the ad SDK's device state helper
package com.kwad.sdk.device.utils;

import android.content.Context;
import android.os.PowerManager;

public final class DeviceStateUtils {
    private DeviceStateUtils() {
    }

    // 1 when the screen is on, 0 otherwise.
    public static int getState(Context context) {
        try {
            PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return manager != null && manager.isInteractive() ? 1 : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
