// Stand-in for the ad SDK's ThreadStarter: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class ThreadStarter {
    public static void startThread(java.lang.Runnable p0) {}
}
