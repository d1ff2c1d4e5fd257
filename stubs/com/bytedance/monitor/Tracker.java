// Stand-in for the ad SDK's Tracker: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class Tracker {
    public static java.lang.Object getHandler() { return null; }
}
