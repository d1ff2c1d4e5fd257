// Stand-in for the ad SDK's ResponseBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class ResponseBody2 {
    public java.io.InputStream byteStream() { return null; }
    public byte[] bytes() { return null; }
    public void close() {}
    public long contentLength() { return 0; }
}
