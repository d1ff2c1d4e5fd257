// Stand-in for the ad SDK's process helper: whether this is the app's main process (its process name is the package name).
package com.bytedance.sdk.component.utils;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
