// Stand-in for the ad SDK's TimeoutCallback: told when an IdleMonitor saw no activity in time.
package com.bytedance.sdk.openadsdk.common;

public interface TimeoutCallback {
    void onTimeout(int code, String message);
}
