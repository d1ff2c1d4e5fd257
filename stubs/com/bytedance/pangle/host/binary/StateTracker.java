// Stand-in for the ad SDK's StateTracker: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.host.binary;

public class StateTracker {
    public void applyPending() {}
    public void clear() {}
    public boolean getDepth() { return false; }
    public boolean getIndex() { return false; }
    public void init() {}
    public void pop() {}
    public void push(int p0, int p1) {}
}
