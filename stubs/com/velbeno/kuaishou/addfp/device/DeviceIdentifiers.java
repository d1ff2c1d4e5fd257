// Stand-in for the device-id SDK's identifier reader: reads a system setting, null when there is none.
package com.velbeno.kuaishou.addfp.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdentifiers {

    public static String readSystemSetting(Context context, String name) {
        try {
            return Settings.System.getString(context.getContentResolver(), name);
        } catch (Throwable e) {
            return null;
        }
    }
}
