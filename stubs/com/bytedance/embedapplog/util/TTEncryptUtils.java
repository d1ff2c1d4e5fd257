// Stand-in for the ad SDK's TTEncryptUtils: called members only, plain values (no ad, no fill).
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
    public static byte[] a(byte[] p0, int p1) { return null; }
}
