// Stand-in for the ad SDK's bridge compatibility check: hosts of versions 6800 up to 7000 take the older message form.
package com.bytedance.sdk.openadsdk.bridge.compat;

public class ListenerWrapper {
    public static boolean isLegacy(int versionCode) {
        return versionCode >= 6800 && versionCode < 7000;
    }
}
