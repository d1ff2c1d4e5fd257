// Stand-in for the ad SDK's NamedThread: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.core;

public class NamedThread extends java.lang.Thread {
    public NamedThread(java.lang.Runnable p0, java.lang.String p1) {}
    public NamedThread(java.lang.ThreadGroup p0, java.lang.Runnable p1, java.lang.String p2) {}
    public NamedThread() {}
    public void run() {}
}
