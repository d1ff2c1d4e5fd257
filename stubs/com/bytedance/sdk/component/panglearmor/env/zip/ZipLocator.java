// Stand-in for the ad SDK's ZipLocator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.zip;

public class ZipLocator {
    public static java.lang.Object locate(com.bytedance.sdk.component.panglearmor.archive.ByteSource p0) { return null; }
}
