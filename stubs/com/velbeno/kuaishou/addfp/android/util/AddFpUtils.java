// Stand-in for the device-id SDK's helpers: the permission check asks the system.
package com.velbeno.kuaishou.addfp.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AddFpUtils {

    public static boolean hasAnyPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
