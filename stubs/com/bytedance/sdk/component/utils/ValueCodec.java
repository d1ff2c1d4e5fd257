// Stand-in for the ad SDK's ValueCodec: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ValueCodec {
    public static java.lang.String decode(java.lang.String p0) { return null; }
    public static java.lang.String encode(java.lang.String p0) { return null; }
}
