// Stand-in for the ad SDK's storage-space monitor: it keeps no figures, so there is nothing to refresh.
package com.bytedance.sdk.openadsdk.core.appenv;

public class StorageMonitor {
    public static void refresh() {
    }
}
