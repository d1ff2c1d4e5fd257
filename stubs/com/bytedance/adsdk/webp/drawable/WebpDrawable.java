// Stand-in for the ad SDK's WebpDrawable: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.webp.drawable;

public class WebpDrawable {
}
