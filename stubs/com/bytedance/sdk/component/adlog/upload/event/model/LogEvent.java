// Stand-in for the event-log library's event model: its time, payload and numeric value.
package com.bytedance.sdk.component.adlog.upload.event.model;

import org.json.JSONObject;

public interface LogEvent {
    long getTimestamp();

    JSONObject getPayload(String expectMethod);

    long getLongValue();
}
