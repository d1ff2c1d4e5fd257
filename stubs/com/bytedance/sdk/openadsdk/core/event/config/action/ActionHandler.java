// Stand-in for the ad SDK's action handed to the download plug-in with a click's parameters: the plug-in runs it.
package com.bytedance.sdk.openadsdk.core.event.config.action;

import java.util.Map;

public interface ActionHandler {
    boolean handle(Map<String, Object> params);
}
