// Stand-in for the ad SDK's bridge interface: a target whose methods are registered and called by number.
package com.bytedance.sdk.openadsdk.bridge;

import java.lang.reflect.Method;

public interface Bridge {
    void setTarget(Object target);

    void register(int bridgeId, Method method);

    <T> T call(int bridgeId, Object... params);
}
