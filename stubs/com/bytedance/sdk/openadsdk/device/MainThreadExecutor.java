// Stand-in for the ad SDK's MainThreadExecutor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.device;

public class MainThreadExecutor {
    public static void execute(com.bytedance.sdk.component.threadpool.NamedTask p0) {}
    public static void execute(java.lang.Runnable p0) {}
    public static void post(com.bytedance.sdk.component.threadpool.NamedTask p0) {}
    public static void post(java.lang.Runnable p0) {}
    public static void runOnMain(java.lang.Runnable p0) {}
    public static void submit(com.bytedance.sdk.component.threadpool.NamedTask p0) {}
}
