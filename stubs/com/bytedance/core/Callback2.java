// Stand-in for the ad SDK's Callback2: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class Callback2 {
    public boolean handleCrash(java.lang.Throwable p0, java.lang.Thread p1) { return false; }
    public boolean isEnabled() { return false; }
    public boolean isMainThreadCrash() { return false; }
    public boolean onCrash(java.lang.Throwable p0, java.lang.Thread p1) { return false; }
}
