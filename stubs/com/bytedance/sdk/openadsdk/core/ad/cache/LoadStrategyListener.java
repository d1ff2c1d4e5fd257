// Stand-in for the ad SDK's listener of an ad's load strategy: ready without a check, the check's result, or no answer in time.
package com.bytedance.sdk.openadsdk.core.ad.cache;

public interface LoadStrategyListener {
    void onReady();

    void onResult(boolean success, long resultCode);

    void onTimeout();
}
