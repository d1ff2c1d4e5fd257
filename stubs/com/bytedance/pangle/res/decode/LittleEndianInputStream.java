// Stand-in for the ad SDK's LittleEndianInputStream: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class LittleEndianInputStream {
    public java.util.Collection source;
    public LittleEndianInputStream(com.bytedance.pangle.res.decode.ReaderSource p0) {}
    public LittleEndianInputStream() {}
    public byte readByte() { return 0; }
    public void readFully(byte[] p0) {}
    public int readInt() { return 0; }
    public short readShort() { return 0; }
    public void readUnsignedByte() {}
    public void readUnsignedShort() {}
    public int skipBytes(int p0) throws java.io.IOException { return 0; }
}
