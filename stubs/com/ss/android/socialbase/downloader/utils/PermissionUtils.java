// Stand-in for the download library's permission check: asks the system.
package com.ss.android.socialbase.downloader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean check(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
