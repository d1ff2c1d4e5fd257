// Stand-in for the ad SDK's LittleEndianStream: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.archive;

public class LittleEndianStream {
    public void writeInt(java.io.ByteArrayOutputStream p0, int p1) {}
    public void writeShort(java.io.ByteArrayOutputStream p0, int p1) {}
}
