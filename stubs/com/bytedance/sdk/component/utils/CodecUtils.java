// Stand-in for the ad SDK's CodecUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class CodecUtils {
    public static java.lang.String encode(java.lang.String p0) { return null; }
}
