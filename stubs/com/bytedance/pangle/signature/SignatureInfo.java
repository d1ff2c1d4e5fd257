// Stand-in for the ad SDK's SignatureInfo: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.signature;

public class SignatureInfo {
    public android.content.pm.Signature[] signatures;
    public static boolean compare(byte[] p0, byte[] p1) { return false; }
}
