/*
 * Base hooks whose defaults report disabled, the DEFAULT policy, unhandled responses and
 * retryable; start and error hooks do nothing, so subclasses override only what differs.
 */
package com.bytedance.sdk.openadsdk.common;

import org.json.JSONObject;

public abstract class BaseCallback {

    public boolean isEnabled() {
        return false;
    }

    public CallbackPolicy getPolicy() {
        return CallbackPolicy.DEFAULT;
    }

    public void onStart() {
    }

    public void onError(int code, String message) {
    }

    public boolean onResponse(JSONObject json) {
        return false;
    }

    public boolean isRetryable() {
        return true;
    }
}
