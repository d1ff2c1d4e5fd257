// Stand-in for the ad SDK's ThreadPool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.thread;

public class ThreadPool {
}
