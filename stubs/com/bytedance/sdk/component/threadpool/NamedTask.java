// Stand-in for the ad SDK's NamedTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class NamedTask {
    public java.lang.Object MultiProcessAidl;
    public NamedTask(java.lang.String p0) {}
    public NamedTask(java.lang.String p0, int p1) {}
    public NamedTask() {}
    public java.lang.String getAdScene() { return null; }
    public void run() {}
}
