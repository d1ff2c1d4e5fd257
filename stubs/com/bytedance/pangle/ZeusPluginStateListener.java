// Stand-in for the plug-in framework's state listener: the registered listeners are told of each plug-in state change.
package com.bytedance.pangle;

public abstract class ZeusPluginStateListener {
    public abstract void onPluginStateChange(String packageName, int state);

    public static void postStateChange(String packageName, int state) {
        for (ZeusPluginStateListener listener : PluginListenerRegistry.getInstance().getListeners()) {
            listener.onPluginStateChange(packageName, state);
        }
    }
}
