// Stand-in for the ad SDK's page timer callback: run when the ad page is shown.
package com.bytedance.sdk.openadsdk.core.callback;

public interface TimerCallback {
    void onTrigger();
}
