// Stand-in for the ad SDK's NamedThread: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.thread;

public class NamedThread {
    public NamedThread(java.lang.Runnable p0, java.lang.String p1) {}
    public NamedThread() {}
    public void setName(java.lang.String p0) {}
    public void start() {}
}
