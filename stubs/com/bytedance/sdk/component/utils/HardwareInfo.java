// Stand-in for the ad SDK's hardware probe: the device's hardware name as the platform gives it.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.os.Build;

public class HardwareInfo {
    private static final HardwareInfo INSTANCE = new HardwareInfo();

    public static HardwareInfo getInstance(Context context) {
        return INSTANCE;
    }

    public String getType() {
        return Build.HARDWARE;
    }
}
