// Stand-in for the ad SDK's Response2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.net.core;

public class Response2 {
    public com.bytedance.sdk.component.net.core.ResponseBody2 body() { return null; }
    public void close() {}
    public java.lang.Object code() { return null; }
    public boolean isSuccessful() { return false; }
    public java.lang.Object message() { return null; }
}
