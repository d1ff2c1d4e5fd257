// Stand-in for the ad SDK's ActivityTracker: called members only, plain values (no ad, no fill).
package com.bytedance.report.db;

public class ActivityTracker {
    public static java.lang.Object getInstance() { return null; }
}
