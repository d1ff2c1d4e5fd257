// Stand-in for the ad SDK's page-load listener: told when a page starts, finishes or fails to load.
package com.bytedance.sdk.openadsdk.stats;

public interface StatsListener {
    void onLoadStart();

    void onLoadFinish();

    void onLoadError();
}
