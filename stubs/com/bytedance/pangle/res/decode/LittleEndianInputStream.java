// Stand-in for the ad SDK's LittleEndianInputStream: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class LittleEndianInputStream {
    public com.bytedance.pangle.res.decode.ReaderSource source;
    public LittleEndianInputStream(com.bytedance.pangle.res.decode.ReaderSource source) { this.source = source; }
    public LittleEndianInputStream() {}
    public byte readByte() throws java.io.IOException { return 0; }
    public void readFully(byte[] p0) throws java.io.IOException {}
    public int readInt() throws java.io.IOException { return 0; }
    public short readShort() throws java.io.IOException { return 0; }
    public void readUnsignedByte() {}
    public void readUnsignedShort() {}
    public int skipBytes(int p0) throws java.io.IOException { return 0; }
}
