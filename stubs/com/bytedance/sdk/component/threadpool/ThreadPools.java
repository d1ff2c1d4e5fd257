// Stand-in for the ad SDK's ThreadPools: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool;

public class ThreadPools {
}
