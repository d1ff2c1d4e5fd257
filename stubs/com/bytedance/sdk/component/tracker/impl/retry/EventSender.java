// Stand-in for the ad SDK's EventSender: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.tracker.impl.retry;

public interface EventSender {
    default void enqueueRetry(java.lang.String p0) {}
    default void sendEvents(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, java.util.Map<java.lang.String, java.lang.String> p3, org.json.JSONObject p4) {}
}
