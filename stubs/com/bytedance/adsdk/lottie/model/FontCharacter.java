// Stand-in for the ad SDK's FontCharacter: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.model;

public class FontCharacter {
}
