// Stand-in for the ad SDK's QueueListener: names the thread pools' queues.
package com.bytedance.sdk.component.threadpool.monitor;

public interface QueueListener {
    String formatName(String queueName);
}
