// Stand-in for the plug-in framework's remote plug-in manager interface: what a remote caller may ask of the host.
package com.bytedance.pangle;

public class PluginBridge {
    public abstract static class PluginManagerStub {
        public abstract void removeStateListener(int stateListenerId);

        public abstract void addStateListener(int stateListenerId, PluginStateCallback callback);

        public abstract boolean isPluginInstalled(String packageName);

        public abstract boolean installPlugin(String packageName, String filePath);

        public abstract int getPluginVersion(String packageName);
    }
}
