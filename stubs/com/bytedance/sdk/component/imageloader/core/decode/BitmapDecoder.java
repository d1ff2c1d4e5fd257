// Stand-in for the ad SDK's BitmapDecoder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.imageloader.core.decode;

public class BitmapDecoder {
}
