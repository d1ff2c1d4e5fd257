// Stand-in for the ad SDK's BaseInputStream: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class BaseInputStream {
    public BaseInputStream(java.io.InputStream p0) {}
    public BaseInputStream() {}
    public void advance(int p0) {}
    public long skip(long p0) throws java.io.IOException { return 0; }
}
