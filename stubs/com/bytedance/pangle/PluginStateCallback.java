// Stand-in for the plug-in framework's remote state callback: told when a plug-in's install state changes.
package com.bytedance.pangle;

public interface PluginStateCallback {
    void onPluginStateChange(String packageName, int state);
}
