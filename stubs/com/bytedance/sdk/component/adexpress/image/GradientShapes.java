// Stand-in for the ad SDK's GradientShapes: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.image;

public class GradientShapes {
}
