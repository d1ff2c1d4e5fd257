// Stand-in for the ad SDK's ViewUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.image;

public class ViewUtils {
}
