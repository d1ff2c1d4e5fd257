// Stand-in for the event-log library's JSON event: an event's id and payload with its priority and type.
package com.bytedance.sdk.component.reporting.core.cache.item;

import com.bytedance.sdk.component.adlog.upload.event.model.LogEvent;
import com.bytedance.sdk.component.event.api.CacheItem;

import org.json.JSONObject;

public class JsonCacheItem implements CacheItem {
    private final String eventId;
    private final LogEvent event;
    private byte priority;
    private byte eventType;

    public JsonCacheItem(String eventId, LogEvent event) {
        this.eventId = eventId;
        this.event = event;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public void setEventType(byte eventType) {
        this.eventType = eventType;
    }

    public byte getPriority() {
        return priority;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public JSONObject getEventJson() {
        return event == null ? null : event.getPayload(null);
    }

    @Override
    public byte getStatus() {
        return eventType;
    }

    @Override
    public byte getSource() {
        return priority;
    }
}
