// Stand-in for the ad SDK's NamedRunnable: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread;

public class NamedRunnable {
    public void run() {}
}
