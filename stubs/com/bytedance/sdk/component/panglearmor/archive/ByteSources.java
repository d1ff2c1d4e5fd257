// Stand-in for the ad SDK's ByteSources: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.archive;

public class ByteSources {
    public static com.bytedance.sdk.component.panglearmor.archive.ByteSource fromFile(java.io.RandomAccessFile p0, long p1, long p2) { return null; }
}
