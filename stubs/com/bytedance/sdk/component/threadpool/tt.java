// Stand-in for the ad SDK's tt: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class tt {
    public void run() {}
}
