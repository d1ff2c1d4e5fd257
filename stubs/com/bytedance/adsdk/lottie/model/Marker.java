// Stand-in for the ad SDK's Marker: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.model;

public class Marker {
    public Marker(java.lang.String p0, float p1, float p2) {}
    public Marker() {}
}
