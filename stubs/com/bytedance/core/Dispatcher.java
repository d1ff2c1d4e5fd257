// Stand-in for the ad SDK's Dispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class Dispatcher {
    public void addCallback(com.bytedance.core.Callback2 p0) {}
    public com.bytedance.core.Callback2 getCrashCallback() { return null; }
    public java.util.List getCrashListeners() { return null; }
    public com.bytedance.core.Callback2 getDefaultPrinter() { return null; }
    public com.bytedance.core.Dispatcher.Printer getPrinter() { return null; }
    public void putParams(java.lang.Object p0) {}
    public static class Printer {
        public java.util.Iterator iterator() { return null; }
    }
}
