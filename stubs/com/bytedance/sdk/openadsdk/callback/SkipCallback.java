// Stand-in for the ad SDK's skip callback: told when the user skips the ad's page.
package com.bytedance.sdk.openadsdk.callback;

public interface SkipCallback {
    void onSkip();
}
