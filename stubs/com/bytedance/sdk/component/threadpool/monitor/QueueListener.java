// Stand-in for the ad SDK's QueueListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.monitor;

public class QueueListener {
}
