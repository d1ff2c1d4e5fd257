// Stand-in for the ad SDK's TaskExecutor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class TaskExecutor {
    public static int THREAD_COUNT;
    public void execute(com.bytedance.sdk.component.threadpool.NamedTask p0) {}
    public static java.lang.Object getExecutor() { return null; }
    public static boolean isAvailable() { return false; }
    public static void setEnabled(boolean p0) {}
}
