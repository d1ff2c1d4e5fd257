// Stand-in for the ad SDK's cross-process listener registry: listeners registered under a token, events broadcast to them.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import com.bytedance.sdk.openadsdk.core.AdEventListener;

public abstract class BaseRegistry {
    public abstract void register(String token, AdEventListener listener);

    public abstract void broadcast(String token, String method);
}
