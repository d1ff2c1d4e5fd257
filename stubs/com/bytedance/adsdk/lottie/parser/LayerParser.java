// Stand-in for the ad SDK's LayerParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.parser;

public class LayerParser {
}
