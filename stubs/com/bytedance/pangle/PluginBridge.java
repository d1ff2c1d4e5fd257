// Stand-in for the ad SDK's PluginBridge: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class PluginBridge {
    public static class PluginManagerStub {
        public void addStateListener(int p0, com.bytedance.pangle.PluginStateCallback p1) {}
        public int getPluginVersion(java.lang.String p0) { return 0; }
        public boolean installPlugin(java.lang.String p0, java.lang.String p1) { return false; }
        public boolean isPluginInstalled(java.lang.String p0) { return false; }
        public void removeStateListener(int p0) {}
    }
}
