// Stand-in for the plug-in host's wrapper check: the host counts as ready once it has handed in its settings.
package com.bytedance.sdk.openadsdk.plugin.wrapper;

import java.util.Map;

public class ListenerWrapper {
    public static boolean isReady(Map settings) {
        return settings != null && !settings.isEmpty();
    }
}
