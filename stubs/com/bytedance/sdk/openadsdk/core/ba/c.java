// Stand-in for the plug-in bridge's function under its short name: the plug-in function com.bytedance.sdk.openadsdk.core.bridge.PluginFunction.
package com.bytedance.sdk.openadsdk.core.ba;

import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;

public abstract class c extends PluginFunction {
}
