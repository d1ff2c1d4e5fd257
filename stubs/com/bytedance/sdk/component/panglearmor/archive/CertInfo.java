// Stand-in for the ad SDK's CertInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.archive;

public class CertInfo {
    public CertInfo(java.lang.String p0, byte[] p1) {}
    public CertInfo() {}
    public byte[] getEncoded() { return null; }
    public java.lang.Object getSubject() { return null; }
}
