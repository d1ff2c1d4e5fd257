// Stand-in for the ad SDK's switch of the video play plug-in: no plug-in is loaded, so the switch is off.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
