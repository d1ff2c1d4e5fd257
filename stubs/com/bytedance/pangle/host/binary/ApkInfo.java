// Stand-in for the ad SDK's ApkInfo: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.host.binary;

public class ApkInfo {
    public ApkInfo(java.lang.String p0, int p1) {}
    public ApkInfo() {}
}
