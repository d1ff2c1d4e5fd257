// Stand-in for the ad SDK's Zeus: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class Zeus {
    public static java.lang.Object getAppApplication() { return null; }
}
