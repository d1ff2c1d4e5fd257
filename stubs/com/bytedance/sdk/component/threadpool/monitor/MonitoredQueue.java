// Stand-in for the ad SDK's MonitoredQueue: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.monitor;

public class MonitoredQueue {
}
