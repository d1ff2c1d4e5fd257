// Stand-in for the ad SDK's storage helper: the state of the shared storage, as Android reports it.
package com.bytedance.sdk.openadsdk.device;

import android.os.Environment;

public class StorageUtils {
    public static String getExternalStorageState() {
        return Environment.getExternalStorageState();
    }
}
