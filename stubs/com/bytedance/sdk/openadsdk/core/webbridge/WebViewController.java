// Stand-in for the ad SDK's WebViewController: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.webbridge;

public class WebViewController {
    public void onPause() {}
    public void pauseTimers() {}
}
