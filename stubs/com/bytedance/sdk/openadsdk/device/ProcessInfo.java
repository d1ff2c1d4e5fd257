// Stand-in for the ad SDK's process helper: the name of the process the app runs in.
package com.bytedance.sdk.openadsdk.device;

import android.app.Application;

public class ProcessInfo {
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
