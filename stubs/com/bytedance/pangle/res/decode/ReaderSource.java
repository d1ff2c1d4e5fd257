// Stand-in for the ad SDK's ReaderSource: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class ReaderSource {
    public com.bytedance.pangle.res.decode.CountingInputStream stream;
    public ReaderSource(com.bytedance.pangle.res.decode.CountingInputStream stream) { this.stream = stream; }
    public com.bytedance.pangle.res.decode.CountingInputStream getStream() { return stream; }
    public ReaderSource() {}
}
