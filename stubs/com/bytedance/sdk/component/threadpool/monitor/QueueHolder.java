// Stand-in for the ad SDK's QueueHolder: the thread pools' queue monitor; nothing is monitored.
package com.bytedance.sdk.component.threadpool.monitor;

public class QueueHolder {
}
