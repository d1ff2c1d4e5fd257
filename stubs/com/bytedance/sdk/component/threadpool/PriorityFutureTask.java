// Stand-in for the ad SDK's PriorityFutureTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class PriorityFutureTask {
    public PriorityFutureTask(com.bykv.vk.openvk.component.video.cache3.PreloadJob p0, java.lang.Object p1, int p2, int p3) {}
    public PriorityFutureTask() {}
    public void get() {}
    public void run() {}
}
