// Stand-in for the ad SDK's ViewUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.image;

public class ViewUtils {
    public static boolean isRtl(android.content.Context p0) { return false; }
}
