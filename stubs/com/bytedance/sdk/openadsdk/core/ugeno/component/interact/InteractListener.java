// Stand-in for the ad SDK's listener of an interaction component: told whether it showed, with its type and error.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import java.util.Map;

public interface InteractListener {
    void onResult(boolean success, Map<String, Object> info);
}
