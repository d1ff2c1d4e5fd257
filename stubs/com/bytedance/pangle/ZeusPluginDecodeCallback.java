// Stand-in for the ad SDK's ZeusPluginDecodeCallback: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class ZeusPluginDecodeCallback {
    public java.lang.String decode(java.lang.String p0) { return null; }
}
