// Stand-in for the event-log library's stored event: its id, JSON, status and source.
package com.bytedance.sdk.component.event.api;

import org.json.JSONObject;

public interface CacheItem {
    String getEventId();

    JSONObject getEventJson();

    byte getStatus();

    byte getSource();
}
