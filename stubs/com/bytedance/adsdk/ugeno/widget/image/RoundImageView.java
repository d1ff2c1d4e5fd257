// Stand-in for the ad SDK's RoundImageView: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public void setColorFilter(int p0) {}
    public void setScaleType(android.widget.ImageView.ScaleType p0) {}
}
