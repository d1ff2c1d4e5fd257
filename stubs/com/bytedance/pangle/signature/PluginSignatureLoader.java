// Stand-in for the ad SDK's PluginSignatureLoader: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.signature;

public class PluginSignatureLoader {
    public static com.bytedance.pangle.signature.SignatureInfo load(java.lang.String p0, int p1) { return null; }
}
