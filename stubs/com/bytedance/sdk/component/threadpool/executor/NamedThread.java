// Stand-in for the ad SDK's NamedThread: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.executor;

public class NamedThread {
    public NamedThread(java.lang.ThreadGroup p0, java.lang.Runnable p1, java.lang.String p2, long p3) {}
    public NamedThread() {}
}
