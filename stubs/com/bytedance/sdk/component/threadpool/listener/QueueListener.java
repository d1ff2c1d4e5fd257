// Stand-in for the ad SDK's QueueListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.threadpool.listener;

public class QueueListener {
    public java.lang.String formatName(java.lang.String p0) { return null; }
}
