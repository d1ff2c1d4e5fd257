// Stand-in for the ad SDK's ad action step: handles an action with its parameters; true when it handled it.
package com.bytedance.sdk.openadsdk.core.tt.action.core;

import java.util.Map;

public interface ActionHandler {
    boolean handle(Map<String, Object> params);
}
