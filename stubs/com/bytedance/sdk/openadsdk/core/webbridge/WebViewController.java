// Stand-in for the ad SDK's web view controller: what a bridged page may ask of its web view.
package com.bytedance.sdk.openadsdk.core.webbridge;

public interface WebViewController {
    void onPause();

    void pauseTimers();
}
