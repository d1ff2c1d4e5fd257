// Stand-in for the ad SDK's ZeusPluginStateListener: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class ZeusPluginStateListener extends com.bytedance.pangle.host.StateListenerAdapter {
    public static void postStateChange(java.lang.String p0, int p1) {}
}
