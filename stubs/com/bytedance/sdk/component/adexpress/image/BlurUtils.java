// Stand-in for the ad SDK's BlurUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.image;

public class BlurUtils {
}
