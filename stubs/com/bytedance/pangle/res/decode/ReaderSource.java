// Stand-in for the ad SDK's ReaderSource: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class ReaderSource {
    public ReaderSource(com.bytedance.pangle.res.decode.CountingInputStream p0) {}
    public ReaderSource() {}
}
