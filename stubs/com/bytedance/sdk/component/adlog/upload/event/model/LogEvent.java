// Stand-in for the ad SDK's LogEvent: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adlog.upload.event.model;

public interface LogEvent {
    default long getLongValue() { return 0; }
    default org.json.JSONObject getPayload(java.lang.String p0) { return null; }
    default long getTimestamp() { return 0; }
}
