// Stand-in for the ad SDK's LayerParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.parser;

public class LayerParser {
    public static com.bytedance.adsdk.lottie.model.layer.Layer parse(android.util.JsonReader p0, com.bytedance.adsdk.lottie.LottieComposition p1) { return null; }
}
