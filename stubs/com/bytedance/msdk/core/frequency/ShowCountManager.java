// Stand-in for the ad mediation SDK's ShowCountManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.frequency;

public class ShowCountManager {
    public static java.lang.Object getInstance() { return null; }
}
