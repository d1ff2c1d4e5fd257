// Stand-in for the ad SDK's click handler chain: a step that handles an event or hands it on.
package com.bytedance.sdk.openadsdk.core.interaction.handler.chain;

import java.util.Map;

public interface EventHandler {
    boolean handle(Map<String, Object> event);
}
