// Stand-in for the ad SDK's AssetEntry: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.model;

public class AssetEntry {
    public java.lang.Object getKey() { return null; }
}
