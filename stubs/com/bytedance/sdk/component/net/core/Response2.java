// Stand-in for the ad SDK's Response2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Response2 {
    public com.bytedance.sdk.component.net.core.ResponseBody2 body() { return null; }
    public void close() {}
    public int code() { return 0; }
    public boolean isSuccessful() { return false; }
    public int message() { return 0; }
}
