// Stand-in for the ad SDK's Dispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class Dispatcher {
    public void addCallback(com.bytedance.core.Callback2 p0) {}
    public com.bytedance.core.Callback2 getCrashCallback() { return null; }
    public java.util.List<java.lang.Object> getCrashListeners() { return null; }
    public com.bytedance.core.Callback2 getDefaultPrinter() { return null; }
    public java.lang.Object getPrinter() { return null; }
    public void putParams(java.lang.Object p0) {}
}
