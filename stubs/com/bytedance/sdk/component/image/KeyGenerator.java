// Stand-in for the ad SDK's KeyGenerator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class KeyGenerator {
    public java.lang.Object generateBitmapKey(com.bytedance.sdk.component.image.core.LoadContext p0) { return null; }
    public java.lang.Object generateRawKey(com.bytedance.sdk.component.image.core.LoadContext p0) { return null; }
}
