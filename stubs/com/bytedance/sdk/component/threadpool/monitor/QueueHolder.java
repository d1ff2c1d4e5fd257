// Stand-in for the ad SDK's QueueHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.monitor;

public class QueueHolder {
}
