// Stand-in for the ad SDK's BitmapDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.imageloader.core.decode;

public class BitmapDecoder {
    public BitmapDecoder(int p0, int p1, android.widget.ImageView.ScaleType p2, android.graphics.Bitmap.Config p3, int p4, int p5) {}
    public BitmapDecoder() {}
}
