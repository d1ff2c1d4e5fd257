// Stand-in for the ad SDK's StateListenerAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.host;

public class StateListenerAdapter {
    public StateListenerAdapter(com.bytedance.pangle.PluginStateCallback p0, int p1) {}
    public StateListenerAdapter() {}
}
