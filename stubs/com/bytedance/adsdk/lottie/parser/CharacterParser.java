// Stand-in for the ad SDK's CharacterParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.parser;

public class CharacterParser {
    public static com.bytedance.adsdk.lottie.model.FontCharacter parse(android.util.JsonReader p0, com.bytedance.adsdk.lottie.LottieComposition p1) { return null; }
}
