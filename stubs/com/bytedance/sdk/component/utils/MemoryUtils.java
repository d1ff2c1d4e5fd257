// Stand-in for the ad SDK's memory helper: the device's total memory in bytes, as the system reports it.
package com.bytedance.sdk.component.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public class MemoryUtils {
    public static long getTotalMemory() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return 0;
        }
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
