// Stand-in for the ad SDK's plug-in compatibility check: no ad plug-in is loaded, so no plug-in version is compatible.
package com.bytedance.sdk.openadsdk.values.compat;

public class ListenerWrapper {
    public static boolean isCompatible(int pluginVersion) {
        return false;
    }
}
