// Stand-in for the ad SDK's ByteUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ByteUtils {
    public static java.lang.Object getHeaderLength() { return null; }
}
