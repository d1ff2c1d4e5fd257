// Stand-in for the ad SDK's ApkSignatureBlock: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.signature;

public class ApkSignatureBlock {
    public static java.lang.Object MAGIC;
    public static boolean hasMagic(byte[] p0) { return false; }
    public static void readShort(java.io.RandomAccessFile p0) {}
}
