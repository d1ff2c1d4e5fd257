// Stand-in for the ad SDK's plug-in context: the SDK runs in the host, so it is the host's context unchanged.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginContext extends ContextWrapper {
    public PluginContext(Context base) {
        super(base);
    }
}
