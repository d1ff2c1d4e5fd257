// Stand-in for the ad SDK's animation glyph: the renderer is not rebuilt, so a glyph keeps no outline.
package com.bytedance.adsdk.lottie.model;

public class FontCharacter {
}
