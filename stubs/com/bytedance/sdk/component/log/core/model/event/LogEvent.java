// Stand-in for the event-log library's event: when it was made, its JSON for a referrer, and its sequence number.
package com.bytedance.sdk.component.log.core.model.event;

import org.json.JSONObject;

public interface LogEvent {
    long getCreateTime();

    JSONObject toJson(String ref);

    long getSequence();
}
