// Stand-in for the ad mediation SDK's ByteEncoder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class ByteEncoder {
    public static byte[] encode(byte[] p0, int p1) { return null; }
}
