// Stand-in for the ad SDK's RoundImageView: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
}
