// Stand-in for the ad SDK's ByteSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.archive;

public interface ByteSource {
    default java.nio.ByteBuffer getByteBuffer(long p0, int p1) { return null; }
    default java.lang.Object read(long p0, int p1) throws java.io.IOException { return null; }
    default java.lang.Object size() { return null; }
    default java.lang.Object slice(long p0, long p1) { return null; }
}
