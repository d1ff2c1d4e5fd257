// Stand-in for the ad SDK's EventTask: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.event.task;

public class EventTask {
    public com.bytedance.sdk.openadsdk.core.jh.report.EventRequest buildRequest() throws org.json.JSONException { return null; }
    public com.bytedance.sdk.openadsdk.core.jh.report.EventRequest createRequest() throws org.json.JSONException { return null; }
    public com.bytedance.sdk.openadsdk.core.jh.report.EventRequest getRequest() { return null; }
}
