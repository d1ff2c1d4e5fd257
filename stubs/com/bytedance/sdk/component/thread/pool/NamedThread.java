// Stand-in for the ad SDK's NamedThread: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread.pool;

public class NamedThread {
    public NamedThread(java.lang.String p0) {}
    public NamedThread(java.lang.Runnable p0, java.lang.String p1) {}
    public NamedThread() {}
}
