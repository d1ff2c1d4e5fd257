// Stand-in for the ad SDK's EventTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.executor.task;

public class EventTask {
    public java.lang.Object bc0;
    public com.bytedance.sdk.openadsdk.core.jh.report.EventRequest createRequest() { return null; }
}
