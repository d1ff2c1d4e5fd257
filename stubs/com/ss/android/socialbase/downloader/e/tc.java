// Stand-in for the download library's component helper (obfuscated name): whether an activity of another app can be started.
package com.ss.android.socialbase.downloader.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class tc {

    /** Whether the activity of the given class in the given package is installed. */
    public static boolean d(Context context, String packageName, String className) {
        if (context == null || packageName == null || packageName.isEmpty() || className == null || className.isEmpty()) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
