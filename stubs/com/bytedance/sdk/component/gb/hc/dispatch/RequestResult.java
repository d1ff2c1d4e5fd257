// Stand-in for the ad SDK's RequestResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.dispatch;

public class RequestResult {
    public java.lang.Object code;
    public java.lang.String file;
    public java.lang.String host;
    public java.lang.Object message;
    public int port;
    public java.lang.Object success;
    public RequestResult(boolean p0, int p1, java.lang.String p2, boolean p3, java.lang.String p4) {}
    public RequestResult() {}
}
