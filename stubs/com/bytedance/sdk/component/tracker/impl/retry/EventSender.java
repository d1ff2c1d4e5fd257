// Stand-in for the event tracker's sender: sends events to their addresses and sends failed ones again.
package com.bytedance.sdk.component.tracker.impl.retry;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface EventSender {
    void enqueueRetry(String expectedResultTag);

    void sendEvents(String expectedResultTag, List<String> urls, boolean isTokenUrl, Map<String, String> options, JSONObject bodyJson);
}
