// Stand-in for the ad SDK's TokenListBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.util;

public class TokenListBuilder {
    public static boolean isTrue(java.lang.Object p0) { return false; }
}
