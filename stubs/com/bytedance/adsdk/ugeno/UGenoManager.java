// Stand-in for the ad SDK's UGenoManager: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno;

public class UGenoManager {
    public static java.lang.Object getInstance() { return null; }
}
