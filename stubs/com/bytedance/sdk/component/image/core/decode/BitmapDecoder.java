// Stand-in for the ad SDK's BitmapDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core.decode;

public class BitmapDecoder {
    public android.graphics.Bitmap decode(byte[] p0) { return null; }
}
