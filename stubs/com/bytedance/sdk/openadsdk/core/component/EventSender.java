// Stand-in for the ad SDK's EventSender, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.component;

import org.json.JSONObject;

/**
 * Sends the events of an ad's download components, by name with their parameters, to the page that registered them.
 */
public interface EventSender {
    void sendEvent(String event, JSONObject params);
}
