// Stand-in for the ad SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.parser;

public class AdStateSource {
    public static com.bytedance.adsdk.lottie.model.AssetEntry parse(android.util.JsonReader p0) { return null; }
}
