// Stand-in for the ad SDK's ArchiveSignatureLoader: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.signature;

public class ArchiveSignatureLoader {
    public static com.bytedance.pangle.signature.SignatureInfo load(java.lang.String p0, boolean p1) { return null; }
}
