// Stand-in for the ad SDK's CloseUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.core.util;

public class CloseUtils {
}
