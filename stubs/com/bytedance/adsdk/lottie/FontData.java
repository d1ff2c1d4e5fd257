// Stand-in for the ad SDK's FontData: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie;

public class FontData {
    public java.lang.Object getId() { return null; }
    public static class Glyph {
    }
    public static class TextDocument {
    }
}
