// Stand-in for the ad SDK's report event task: builds the event request when the reporter runs it.
package com.bytedance.sdk.openadsdk.event.task;

import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;

import org.json.JSONException;

public abstract class EventTask {
    public abstract EventRequest buildRequest() throws JSONException;
}
