// Stand-in for the ad SDK's CharacterParser: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.parser;

public class CharacterParser {
}
